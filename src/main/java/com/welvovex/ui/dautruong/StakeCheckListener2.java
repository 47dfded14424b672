/*
 * Copies its fixed stake amount into the dialog's selectedStake when its button becomes checked.
 */
package com.welvovex.ui.dautruong;

import android.widget.CompoundButton;

final class StakeCheckListener2 implements CompoundButton.OnCheckedChangeListener {
	private CreateTableDialog owner;
	private final int stake;

	StakeCheckListener2(CreateTableDialog owner, int iStake) {
		this.owner = owner;
		stake = iStake;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton,
			boolean isChecked) {
		// Unchecking is ignored, so the value stays until another button is checked.
		if (isChecked)
			owner.selectedStake=stake;
	}

}
