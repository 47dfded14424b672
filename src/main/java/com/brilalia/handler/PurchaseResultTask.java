/*
 * Reports a purchase outcome in a dialog, after dismissing the waiting dialog.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.util.MoneyFormat;

final class PurchaseResultTask implements Runnable {

	PurchaseResultTask(final boolean rs, final int moneyAdded, final String mgs) {
		this.success = rs;
		this.amount = moneyAdded;
		this.message = mgs;
	}

	final boolean success;
	final int amount;
	final String message;
	
	@Override
	public final void run() {

		BaseGameActivity.getInstance().dismissWaitingDialog();
		String msg = "";
		// A non-empty message is appended, formatted, on a new line in both outcomes. The balance
		// grows by amount only on success. message must not be null, since length() is called on
		// it.
		if (success) {
			msg = "purchase sucessful. +" + MoneyFormat.format(amount) + " " + LQ.getBrandName();
			if (message.length() > 0) {
				msg += "\n" + MoneyFormat.format(message);
			}
			GameManager.getInstance().addCoins(amount);
		} else {
			msg = "purchase failed. ";
			if (message.length() > 0) {
				msg += "\n" + MoneyFormat.format(message);
			}
		}

		BaseGameActivity.getInstance().createDialog(msg);
	}

}
