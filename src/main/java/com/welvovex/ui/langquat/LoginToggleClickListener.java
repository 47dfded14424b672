/*
 * The settings screen finishes first, then owner.canLogout picks message 402 or 403 for
 * GameManager's uiHandler.
 */
package com.welvovex.ui.langquat;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameManager;

/**
 * Exit: closes the settings and has the screen behind ask to quit, with the warning text while a game is running.
 */
final class LoginToggleClickListener extends BaseClickListener {
	private YanivPreferencesScreen owner;

	LoginToggleClickListener(YanivPreferencesScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(View v) {
		owner.finish();
		// canLogout is read after finish(), from the same owner instance.
		GameManager.getInstance().uiHandler.sendEmptyMessage(owner.canLogout ? 402 : 403);
	}
}
