/*
 * Handles the sound-on box. It writes the box state under the refSoundOn key of the current
 * activity's default shared preferences with commit, which writes before returning, then mirrors
 * it into BaseGameActivity.soundOn and resyncs the boxes.
 */
package com.brilalia.facts.setting;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class SoundOnCheckedListener implements OnCheckedChangeListener {
	
	private GeneralSettingsFragment fragment;
	
	SoundOnCheckedListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity()).edit().putBoolean("refSoundOn", isChecked).commit();
		BaseGameActivity.soundOn = isChecked;
		this.fragment.syncCheckBoxes();
	}
	
}
