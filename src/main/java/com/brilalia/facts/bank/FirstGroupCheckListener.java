package com.brilalia.facts.bank;

import android.widget.RadioGroup;

/**
 * Listener for the first amount group.
 */
final class FirstGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

	private BankTransferFragment owner;

	FirstGroupCheckListener(BankTransferFragment owner){
		super();
		this.owner = owner;
	}

	public final void onCheckedChanged(RadioGroup radiogroup, int i) {
		// -1 arrives when the group is cleared, which happens when the other group takes the
		// check; ignoring it keeps selectedId from being lost.
		if (i == -1)
			return;
		// The two groups act as one: a check here clears the other group
		owner.secondGroup.setOnCheckedChangeListener(null);
		owner.secondGroup.clearCheck();
		owner.secondGroup.setOnCheckedChangeListener(owner.secondGroupListener);
		owner.selectedId = i;
	}

}
