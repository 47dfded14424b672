/*
 * Handles the confirm tap: checks the typed account text, the player's level and coins against the
 * selected amount, and only then calls sendSearchUser with that text and amount and shows a
 * waiting dialog.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.util.BaseClickListener;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ConfirmClickListener2 extends BaseClickListener {

	private BankTransferFragment owner;
 
	ConfirmClickListener2(BankTransferFragment owner){
		super();
		this.owner = owner;
	}

	// Value of the checked amount button, or 0 if none is checked
	private static int getSelectedFee(BankTransferFragment f) {
		// Scans by position because selectedId is a view id; a check on radioBtn5, index 1,
		// returns feeValues entry 1.
		for (int i = 0; i < f.amountButtons.length; i++)
			if (f.amountButtons[i].getId() == f.selectedId)
				return ((Integer) f.feeValues.get(i)).intValue();

		return 0;
	}

	@Override
	public final void handleClick(View view) {
		String s = owner.amountInput.getText().toString();
		// Input needs at least two characters; empty or one-character text goes straight to
		// c3_bank_err4. Later checks stop at the first failure: level above 0, coins below the
		// amount, then amount 0.
		if (s.length() > 1) {
			if (GameManager.getInstance().getLevel() > 0)
				GameManager.getCurrentActivity().showToast((new StringBuilder())
						.append(owner.getString(R.string.c3_bank_err1)).append(" ").append(LQ.getBrandName()).toString());
			else if (GameManager.getInstance().getCoins() < getSelectedFee(owner))
				GameManager.getCurrentActivity().showToast(owner.getString(R.string.c3_bank_err2));
			else if (getSelectedFee(owner) == 0)
				GameManager.getCurrentActivity().showToast(owner.getString(R.string.c3_bank_err3));
			else {
				GameManager.getInstance();
				GameManager.sendSearchUser(s, getSelectedFee(owner));
				((BaseGameActivity) owner.getActivity()).showWaitingDialog(owner.getString(R.string.c3_bank_titledialog));
			}
		} else {
			GameManager.getCurrentActivity().showToast(owner.getString(R.string.c3_bank_err4));
		}
	}

}
