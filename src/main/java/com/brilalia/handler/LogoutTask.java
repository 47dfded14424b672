/*
 * Runs on the UI thread when the server forces a logout. It dismisses the waiting dialog and, if
 * the base activity is an ActionListener, calls onAction on the current activity.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.ActionListener;
import com.zenvevan.GameManager;

final class LogoutTask implements Runnable {
	LogoutTask(PacketHandler packetHandler) {
	}

	public final void run() {
		BaseGameActivity.getInstance().dismissWaitingDialog();
		if (BaseGameActivity.getInstance() instanceof ActionListener) {
			GameManager.getCurrentActivity().onAction();
		}
	}
}
