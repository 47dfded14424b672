/*
 * Copies the day-mode box state into the static BaseGameActivity.dayMode flag, then resyncs all
 * boxes through the fragment. The value lasts only as long as that static field, because nothing
 * is saved.
 */
package com.brilalia.facts.setting;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welvovex.ui.langquat.BaseGameActivity;

final class DayModeCheckedListener implements OnCheckedChangeListener {
	
	private GeneralSettingsFragment fragment;
	
	DayModeCheckedListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		BaseGameActivity.dayMode = isChecked;
		this.fragment.syncCheckBoxes();
	}
	
}
