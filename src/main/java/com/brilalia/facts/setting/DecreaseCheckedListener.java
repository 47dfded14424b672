/*
 * Sets BaseGameActivity.decreaseMode to the decrease box's state and resyncs. syncCheckBoxes then
 * gives the increase box the opposite state, so the pair behaves like radio buttons.
 */
package com.brilalia.facts.setting;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welvovex.ui.langquat.BaseGameActivity;

final class DecreaseCheckedListener implements OnCheckedChangeListener {
	
	private GeneralSettingsFragment fragment;
	
	DecreaseCheckedListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		BaseGameActivity.decreaseMode = isChecked;
		this.fragment.syncCheckBoxes();
	}
	
}
