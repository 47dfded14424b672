/*
 * The settings screen finishes first, then posts message 406 to GameManager's uiHandler when
 * owner.canLogout holds, otherwise 405.
 */
package com.welvovex.ui.langquat;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.zenvevan.GameManager;

/**
 * Log out: closes the settings and has the screen behind log out, or warn first while a game forbids it.
 */
final class LogoutClickListener extends BaseClickListener {
	private YanivPreferencesScreen owner;

	LogoutClickListener(YanivPreferencesScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(View v) {
		owner.finish();
		GameManager.getInstance().uiHandler.sendEmptyMessage(owner.canLogout ? 406 : 405);
	}
}
