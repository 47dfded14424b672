/*
 * Shows the stored text as a system message on the current activity.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;

final class ShowTextTask implements Runnable {

	ShowTextTask(String id) {
		this.text = id;
	}

	final String text;

	@Override
	public final void run() {
		final String data = text;
		BaseGameActivity.getInstance().showSystemMessage(data);
	}

}
