/*
 * Posted by ConnectionWatchdog when its loop ends. On the UI thread it shows the lost-connection
 * screen, but only if the current activity is a ChatBaseActivity, GameActivity or Lobby52Fun; any
 * other screen is left as it is.
 */
package com.brilalia.handler;

import com.welvovex.game.GameActivity;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.GameManager;

final class NotConnectedTask implements Runnable {
	NotConnectedTask(ConnectionWatchdog connectionWatchdog) {
	}

	public final void run() {
		final BaseGameActivity current = GameManager
				.getCurrentActivity();
		if (current instanceof ChatBaseActivity
				|| current instanceof GameActivity
				|| current instanceof Lobby52Fun) {

			current.showLostConnection();
		}
	}
}
