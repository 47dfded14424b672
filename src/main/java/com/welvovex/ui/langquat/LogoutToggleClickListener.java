/*
 * The settings screen finishes first, then posts 404 when owner.canLogout holds, otherwise 405,
 * the same code LogoutClickListener posts in that case.
 */
package com.welvovex.ui.langquat;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameManager;

/**
 * Reconnect: closes the settings and has the screen behind restart at the login, or warn first while a game forbids it.
 */
final class LogoutToggleClickListener extends BaseClickListener {
	private YanivPreferencesScreen owner;

	LogoutToggleClickListener(YanivPreferencesScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(View v) {
		owner.finish();
		GameManager.getInstance().uiHandler.sendEmptyMessage(owner.canLogout ? 404 : 405);
	}
}
