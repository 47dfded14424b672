/*
 * Enables continueCheckBox unless gameType1Button is the checked button of bacayOptionGroup, which
 * is where this listener is attached.
 */
package com.welvovex.ui.dautruong;

import android.widget.RadioGroup;

final class BacayOptionListener implements RadioGroup.OnCheckedChangeListener {
	private CreateTableDialog owner;

	BacayOptionListener(CreateTableDialog owner) {
		this.owner = owner;

	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's current check, not checkedId. A cleared group (-1) therefore also
		// enables the box.
		if (owner.bacayOptionGroup.getCheckedRadioButtonId() == owner.gameType1Button
				.getId())
			owner.continueCheckBox.setEnabled(false);
		else
			owner.continueCheckBox.setEnabled(true);
	}
}
