/*
 * Starts SpecialFragmentActivity with the int extra appcode set to 14, then finishes the settings
 * screen, so pressing back on the new screen skips the settings.
 */
package com.welvovex.ui.langquat;

import android.content.Intent;
import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.welvovex.ui.dautruong.SpecialFragmentActivity;

/**
 * Opens the help screen (app code 14) and closes the settings.
 */
final class OpenSpecial14Listener extends BaseClickListener {
	private YanivPreferencesScreen owner;

	OpenSpecial14Listener(YanivPreferencesScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(View v) {
		// The settings activity is the Context, so the new screen is started from it before it
		// finishes.
		Intent intent = new Intent(owner, SpecialFragmentActivity.class);
		intent.putExtra("appcode", 14);
		owner.startActivity(intent);
		owner.finish();
	}
}
