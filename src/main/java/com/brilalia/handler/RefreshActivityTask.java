/*
 * Calls reset on the current activity when it implements Resettable; any other screen is left as
 * it is.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Resettable;

final class RefreshActivityTask implements Runnable {

	@Override
	public final void run() {
		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof Resettable) {
			((Resettable) baseGameActivity).reset();
		}
	}

}
