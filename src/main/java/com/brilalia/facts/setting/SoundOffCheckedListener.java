/*
 * Handles the sound-off box. It stores the negated state under the refSoundOn key in the current
 * activity's default shared preferences with a synchronous commit, sets BaseGameActivity.soundOn
 * to match and resyncs. A checked box means sound is off.
 */
package com.brilalia.facts.setting;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class SoundOffCheckedListener implements OnCheckedChangeListener {
	
	private GeneralSettingsFragment fragment;
	
	SoundOffCheckedListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity()).edit().putBoolean("refSoundOn", !isChecked).commit();
		BaseGameActivity.soundOn = !isChecked;
		this.fragment.syncCheckBoxes();
	}
	
}
