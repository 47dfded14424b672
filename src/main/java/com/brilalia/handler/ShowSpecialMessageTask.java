/*
 * Passes the result and available amount strings to showCashOutResult when the current screen is a
 * SpecialFragmentActivity; other screens ignore them.
 */
package com.brilalia.handler;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;

final class ShowSpecialMessageTask implements Runnable {

	@Override
	public final void run() {
		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof SpecialFragmentActivity) {
			((SpecialFragmentActivity) baseGameActivity).showCashOutResult(
					result, availableAmount);
		}
	}

	ShowSpecialMessageTask(String rs, String amount) {
		this.result = rs;
		this.availableAmount = amount;
	}

	final String result;
	final String availableAmount;
	
}
