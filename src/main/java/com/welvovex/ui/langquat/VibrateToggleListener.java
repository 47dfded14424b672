/*
 * Checkbox listener that saves the vibrate setting to the default shared preferences with commit
 * and copies it into the static vibrateEnabled flag.
 */
package com.welvovex.ui.langquat;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.zenvevan.GameManager;

final class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	VibrateToggleListener(YanivPreferencesScreen owner) {}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity());
        System.out.println("vibrate request "+isChecked);
		sp.edit().putBoolean("vibrate",isChecked).commit();
        // Reads the stored value back, with true as the default if the key were absent.
        System.out.println("vibrate"+sp.getBoolean("vibrate", true));
        BaseGameActivity.vibrateEnabled = isChecked;
	}
}
