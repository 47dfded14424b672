/*
 * Posted by ConnectionWatchdog after 40 silent seconds. It shows the lost-connection screen on the
 * base activity, whatever screen is current.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;

final class TimeoutTask implements Runnable {
	TimeoutTask(ConnectionWatchdog connectionWatchdog) {
	}

	public final void run() {
		BaseGameActivity.getInstance().showLostConnection();
	}
}
