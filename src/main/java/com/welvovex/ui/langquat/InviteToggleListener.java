/*
 * Runs on every change of the toggle. commit() writes nhanloimoi synchronously, and ZingLogin
 * reads that key back into acceptInvites at the next start, on by default.
 */
package com.welvovex.ui.langquat;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

/**
 * Saves the accept-invitations toggle and mirrors it into the shared in-memory flag.
 */
final class InviteToggleListener implements CompoundButton.OnCheckedChangeListener {
	private YanivPreferencesScreen owner;

	InviteToggleListener(YanivPreferencesScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceManager.getDefaultSharedPreferences(owner).edit().putBoolean("nhanloimoi", isChecked).commit();
		// The static flag takes effect at once, without waiting for a restart.
		BaseGameActivity.acceptInvites = isChecked;
	}
}
