/*
 * Disables cbDanhnuoc while buttonCheckBox is the checked choice in bacay_option and enables it
 * otherwise. It reads the group's current state rather than checkedId.
 */
package com.zenvevan;

import android.widget.RadioGroup;

final class ToggleEnableOnCheckListener implements RadioGroup.OnCheckedChangeListener {
	private TableSettingsDialog dialog;

	ToggleEnableOnCheckListener(TableSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// With nothing checked the id is -1, which never matches, so the box ends up enabled.
		if (dialog.bacay_option.getCheckedRadioButtonId() == dialog.buttonCheckBox.getId()) {
			dialog.cbDanhnuoc.setEnabled(false);
			return;
		} else {
			dialog.cbDanhnuoc.setEnabled(true);
			return;
		}
	}
}
