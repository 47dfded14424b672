/*
 * Listener for group1: when that row gains a check, it unchecks group2 and group3, so the three
 * rows act as one radio choice.
 */
package com.welvovex.ui.dautruong;

import android.widget.RadioGroup;

final class ClearCdListener implements RadioGroup.OnCheckedChangeListener {
	private CreateTableDialog owner;

	ClearCdListener(CreateTableDialog owner) {
		this.owner = owner;

	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		if (checkedId != -1) {
			owner.group2.setOnCheckedChangeListener(null);
			owner.group2.clearCheck();
			owner.group2.setOnCheckedChangeListener(owner.groupListener2);
			owner.group3.setOnCheckedChangeListener(null);
			owner.group3.clearCheck();
			owner.group3.setOnCheckedChangeListener(owner.groupListener3);

		}
		// Runs even when checkedId is -1, so every change in this row keeps the player-count
		// spinner disabled.
		owner.lockPlayerCount();
	}
}
