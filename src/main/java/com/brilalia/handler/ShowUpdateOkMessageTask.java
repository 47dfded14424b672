/*
 * Dismisses the waiting dialog and resets the screen if it implements Resettable. It then shows
 * the c3_update_ok text in a dialog, reading the string through GameManager's current activity.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Resettable;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ShowUpdateOkMessageTask implements Runnable {

	@Override
	public final void run() {

		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		baseGameActivity.dismissWaitingDialog();
		if (baseGameActivity instanceof Resettable) {
			((Resettable) baseGameActivity).reset();
		}
		baseGameActivity.createDialog(GameManager.getCurrentActivity()
						.getString(R.string.c3_update_ok));
	}

}
