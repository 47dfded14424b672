/*
 * Each click starts a new background thread that runs an IvpSendTask built around this listener.
 */
package com.welvovex.game;

import android.view.View;

final class IvpClickListener implements View.OnClickListener {

	GameActivity activity;

    IvpClickListener(GameActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(final View view) {
		new Thread(new IvpSendTask(this)).start();
	}
}
