/*
 * On a GameActivity, hides the leave button and shows the message, formatted with MoneyFormat, as
 * a toast. On any other screen the message is dropped.
 */
package com.brilalia.handler;

import com.welvovex.game.GameActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.util.MoneyFormat;

final class ShowGameMessageTask implements Runnable {

	ShowGameMessageTask(String text) {
		this.message = text;
	}

	final String message;

	@Override
	public final void run() {

		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof GameActivity) {
			GameActivity gameActivity = (GameActivity) baseGameActivity;
			gameActivity.hideLeaveButton();
			gameActivity.showToast(MoneyFormat.format(message));
		}
	}

}
