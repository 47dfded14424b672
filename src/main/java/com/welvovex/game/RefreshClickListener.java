/*
 * A click only calls setupChatListeners(true) on the activity; the clicked view is not used.
 */
package com.welvovex.game;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    private GameActivity activity;

    RefreshClickListener(GameActivity c3xocdiaLangquatActivity) {
		this.activity = c3xocdiaLangquatActivity;
	}


	@Override
	public final void onClick(final View view) {
		activity.setupChatListeners(true);
		
	}
}
