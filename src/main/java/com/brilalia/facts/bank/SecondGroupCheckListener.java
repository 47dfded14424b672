/*
 * Mirrors FirstGroupCheckListener for secondGroup: a check here clears firstGroup and stores the
 * checked button's view id in selectedId, while the -1 that clearCheck reports is ignored.
 */
package com.brilalia.facts.bank;

import android.widget.RadioGroup;

final class SecondGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

	private BankTransferFragment owner;
 
	SecondGroupCheckListener(BankTransferFragment owner){
		super();
		this.owner = owner;
	}

	public final void onCheckedChanged(RadioGroup radiogroup, int i) {
		if (i == -1)
			return;
		owner.firstGroup.setOnCheckedChangeListener(null);
		owner.firstGroup.clearCheck();
		owner.firstGroup.setOnCheckedChangeListener(owner.firstGroupListener);
		owner.selectedId = i;
	}

}
