/*
 * Listener for group3: when that row gains a check, it unchecks group1 and group2, so only one
 * stake stays selected across the three rows.
 */
package com.welvovex.ui.dautruong;

import android.widget.RadioGroup;

final class ClearBCListener implements RadioGroup.OnCheckedChangeListener {
	private CreateTableDialog owner;

	ClearBCListener(CreateTableDialog owner) {
		this.owner = owner;

	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// A checkedId of -1 means this row was itself cleared, and then only the spinner is
		// locked.
		if (checkedId != -1) {
			owner.group1.setOnCheckedChangeListener(null);
			owner.group1.clearCheck();
			owner.group1.setOnCheckedChangeListener(owner.groupListener1);
			owner.group2.setOnCheckedChangeListener(null);
			owner.group2.clearCheck();
			owner.group2.setOnCheckedChangeListener(owner.groupListener2);

		}
		owner.lockPlayerCount();
	}
}
