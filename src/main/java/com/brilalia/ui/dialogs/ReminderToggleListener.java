/*
 * Handles the invite checkbox in MessageDialog's c3-family layouts. Each toggle commits the
 * "nhanloimoi" preference and copies the value into BaseGameActivity.acceptInvites.
 */
package com.brilalia.ui.dialogs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class ReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * The dialog argument is not kept, so the listener holds no per-dialog state.
	 */
	ReminderToggleListener(MessageDialog dialog) {
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity());
		System.out.println("nhanloimoi request " + isChecked);
		sp.edit().putBoolean("nhanloimoi", isChecked).commit();
		System.out.println("nhanloimoi" + sp.getBoolean("nhanloimoi", true));
		BaseGameActivity.acceptInvites = isChecked;
	}
}
