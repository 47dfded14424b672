/*
 * Runs on the activity handler and calls onReady on the current activity if it implements
 * ReadyListener, silently dropping any exception.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.ReadyListener;

final class ActivityRefreshRunner implements Runnable {
	ActivityRefreshRunner(){}
	@Override
	public void run() {
		try {
			if (BaseGameActivity.getInstance() instanceof ReadyListener) {
				((ReadyListener) BaseGameActivity.getInstance()).onReady();
			}
		} catch (Exception e) {

		}
		
	}
}
