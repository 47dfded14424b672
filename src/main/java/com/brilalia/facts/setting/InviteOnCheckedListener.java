/*
 * Handles the invite-on box. It writes the box state under the nhanloimoi key of the current
 * activity's default shared preferences with commit, which writes before returning, then sets
 * BaseGameActivity.acceptInvites to match and resyncs the boxes.
 */
package com.brilalia.facts.setting;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class InviteOnCheckedListener implements OnCheckedChangeListener {
	
	private GeneralSettingsFragment fragment;
	
	InviteOnCheckedListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity()).edit().putBoolean("nhanloimoi", isChecked).commit();
		BaseGameActivity.acceptInvites = isChecked;
		this.fragment.syncCheckBoxes();
	}

}
