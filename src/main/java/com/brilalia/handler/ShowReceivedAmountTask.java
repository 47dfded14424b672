/*
 * Resets the current activity, which must implement Resettable or the cast throws. It then shows a
 * dialog with the formatted amount and brand name on GameManager's current activity.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Resettable;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.util.MoneyFormat;

final class ShowReceivedAmountTask implements Runnable {

	@Override
	public final void run() {
		((Resettable) BaseGameActivity.getInstance()).reset();
		GameManager.getCurrentActivity().createDialog(
				"Bạn nhận được " + MoneyFormat.format(amount) + " "
						+ LQ.getBrandName());
	}

	ShowReceivedAmountTask(final int amt) {
		this.amount = amt;
	}

	final int amount;

}
