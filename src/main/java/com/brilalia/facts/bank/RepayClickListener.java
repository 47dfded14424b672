/*
 * Checks coins against the debt stored as the GameManager level before repaying. With 80000 coins
 * and level 100000 it shows a toast; otherwise it calls requestSyncTable.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

final class RepayClickListener extends BaseClickListener {
	RepayClickListener(LoanFragment loanFragment) {
	}

	@Override
	public final void handleClick(View v) {
		if (GameManager.getInstance().getCoins() < GameManager.getInstance()
				.getLevel()) {
			GameManager.getCurrentActivity().showToast(
					"Bạn không đủ " + LQ.getBrandName()
							+ " để trả");
		} else {
			GameManager.getInstance().requestSyncTable();
		}
	}
}
