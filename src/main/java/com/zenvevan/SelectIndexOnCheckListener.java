/*
 * Stores this button's fixed index in the dialog's selectedIndex when it becomes checked.
 * Unchecking changes nothing, so the last button checked decides the value.
 */
package com.zenvevan;

import android.widget.CompoundButton;

final class SelectIndexOnCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final int index;
	private TableSettingsDialog dialog;

	SelectIndexOnCheckListener(TableSettingsDialog dialog, int index) {
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			dialog.selectedIndex = this.index;
		}
	}
}
