/*
 * Persists each checkbox change at once and copies it into a static flag, so the choice applies
 * immediately and is kept in preferences. MessageDialog uses it for the dautruong layout.
 */
package com.brilalia.ui.dialogs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

/**
 * Keeps the "nhanloimoi" preference and BaseGameActivity.acceptInvites in step with the
 * checkbox; the dialog argument is not kept.
 */
final class ReminderCheckListener implements CompoundButton.OnCheckedChangeListener {
	ReminderCheckListener(MessageDialog dialog) {
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Preferences are read from the current activity held by GameManager, not from the
		// checkbox's context.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity());
		System.out.println("nhanloimoi request " + isChecked);
		// commit writes before returning, so the read-back on the next line sees the new value.
		sp.edit().putBoolean("nhanloimoi", isChecked).commit();
		System.out.println("nhanloimoi" + sp.getBoolean("nhanloimoi", true));
		BaseGameActivity.acceptInvites = isChecked;
	}
}
