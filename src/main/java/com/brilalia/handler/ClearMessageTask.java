/*
 * Clears the current activity's system message by setting an empty string.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;

final class ClearMessageTask implements Runnable {

	@Override
	public final void run() {
		BaseGameActivity.getInstance().setSystemMessage("");
	}

}
