/*
 * On click, starts a fresh thread running an IvpRetrySendTask, which reads the stake through this
 * listener's activity.
 */
package com.welvovex.game;

import android.view.View;

final class IvpRetryClickListener implements View.OnClickListener {

	GameActivity activity;

    IvpRetryClickListener(GameActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(final View view) {
			new Thread(new IvpRetrySendTask(this)).start();
	}
}
