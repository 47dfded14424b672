/*
 * Stores the inverse of the increase box in BaseGameActivity.decreaseMode, then resyncs. Checking
 * increase therefore clears decreaseMode, and syncCheckBoxes unchecks the decrease box.
 */
package com.brilalia.facts.setting;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welvovex.ui.langquat.BaseGameActivity;

final class IncreaseCheckedListener implements OnCheckedChangeListener {
	
	private GeneralSettingsFragment fragment;
	
	IncreaseCheckedListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		BaseGameActivity.decreaseMode = !isChecked;
		this.fragment.syncCheckBoxes();
	}
	
}
