/*
 * Calls onReady on the base activity when it implements ReadyListener; any Exception thrown along
 * the way is caught and discarded.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.ReadyListener;
import com.zenvevan.GameManager;

final class PeriodicRefreshTask implements Runnable {
	@Override
	public final void run() {
		try {
			if (BaseGameActivity.getInstance() instanceof ReadyListener) {
				((ReadyListener) BaseGameActivity.getInstance()).onReady();
			}
			if (GameManager.nextSlot > 0) {
				BaseGameActivity.getInstance();
			}
		} catch (final Exception e) {
		}
	}
}
