/*
 * On the UI thread, calls update() on the base activity when that activity implements Refreshable,
 * after printing a trace line.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Refreshable;
import com.brilalia.listener.Updatable;

final class RefreshGameTask implements Runnable {
	@Override
	public final void run() {
		if (BaseGameActivity.getInstance() instanceof Refreshable) {
			System.out.println("doan 1");
			((Updatable) BaseGameActivity.getInstance()).update();
		}
	}
}
