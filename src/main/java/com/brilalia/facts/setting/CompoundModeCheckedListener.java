/*
 * Copies the compound-mode box state into the static BaseGameActivity.compoundMode flag, then has
 * the fragment redraw every box from the static flags. Unlike the sound and invite listeners, it
 * saves nothing to preferences.
 */
package com.brilalia.facts.setting;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welvovex.ui.langquat.BaseGameActivity;

final class CompoundModeCheckedListener implements OnCheckedChangeListener {
	
	private GeneralSettingsFragment fragment;
	
	CompoundModeCheckedListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		BaseGameActivity.compoundMode = isChecked;
		this.fragment.syncCheckBoxes();
	}
	
}
