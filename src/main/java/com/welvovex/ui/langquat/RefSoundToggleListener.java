/*
 * Each change commits refSoundOn synchronously and applies it at once through
 * SoundPlayer.setSoundEnabled; ZingLogin reads the same key at start, with sound on by default.
 */
package com.welvovex.ui.langquat;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.brilalia.util.SoundPlayer;

/**
 * Saves the sound toggle and switches the sounds on or off.
 */
final class RefSoundToggleListener implements CompoundButton.OnCheckedChangeListener {
	private YanivPreferencesScreen owner;

	RefSoundToggleListener(YanivPreferencesScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceManager.getDefaultSharedPreferences(owner).edit().putBoolean("refSoundOn", isChecked).commit();
		SoundPlayer.setSoundEnabled(isChecked);
	}
}
