/*
 * Posted after PacketHandler publishes a new table list. It dismisses the base activity's waiting
 * dialog and asks the current activity to refresh if it implements Refreshable. The same debug
 * line is logged in both cases, so the log does not show whether a refresh happened.
 */
package com.brilalia.handler;

import android.util.Log;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Refreshable;
import com.zenvevan.GameManager;

final class UpdateGameListTask implements Runnable {
	UpdateGameListTask(PacketHandler packetHandler) {
	}

	public final void run() {
		{
			BaseGameActivity.getInstance().dismissWaitingDialog();
			if (GameManager.getCurrentActivity() instanceof Refreshable) {
				com.crashlytics.android.Crashlytics.log(Log.DEBUG, "PacketHandler",
						"updateListGame");
				((Refreshable) GameManager.getCurrentActivity())
						.refresh();
			} else {
				com.crashlytics.android.Crashlytics.log(Log.DEBUG, "PacketHandler",
						"updateListGame");
			}
		}
	}
}
