/*
 * Listener for group2: when that row gains a check, it unchecks group1 and group3, then keeps the
 * player-count spinner locked.
 */
package com.welvovex.ui.dautruong;

import android.widget.RadioGroup;

final class ClearBDListener implements RadioGroup.OnCheckedChangeListener {
	private CreateTableDialog owner;

	ClearBDListener(CreateTableDialog owner) {
		this.owner = owner;

	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		if (checkedId != -1) {
			// Detaching first keeps clearCheck from running the cleared row's own listener. The
			// stored instance is reattached right after.
			owner.group1.setOnCheckedChangeListener(null);
			owner.group1.clearCheck();
			owner.group1.setOnCheckedChangeListener(owner.groupListener1);
			owner.group3.setOnCheckedChangeListener(null);
			owner.group3.clearCheck();
			owner.group3.setOnCheckedChangeListener(owner.groupListener3);

		}
		owner.lockPlayerCount();
	}
}
