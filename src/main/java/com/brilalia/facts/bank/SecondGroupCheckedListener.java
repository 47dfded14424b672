/*
 * Runs when a button in radioGroup1 is checked, where LoanFragment installs it as
 * firstGroupListener. It stores the checked id and its amount, then clears radioGroup2 with that
 * group's listener detached, so only one amount stays selected.
 */
package com.brilalia.facts.bank;

import android.widget.RadioGroup;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SecondGroupCheckedListener implements
		RadioGroup.OnCheckedChangeListener {
	private LoanFragment loanFragment;

	SecondGroupCheckedListener(LoanFragment loanFragment) {
		this.loanFragment = loanFragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int i) {
		if (i != -1) {
			loanFragment.selectedId = i;
			// radioBtn2 maps to 100000, and an id matching none of the six buttons maps to 0.
			loanFragment.selectedAmount = loanFragment.selectedId == R.id.radioBtn1 ? 20000
					: loanFragment.selectedId == R.id.radioBtn2 ? 100000
							: loanFragment.selectedId == R.id.radioBtn3 ? 500000
									: loanFragment.selectedId == R.id.radioBtn4 ? 2000000
											: loanFragment.selectedId == R.id.radioBtn5 ? 5000000
													: loanFragment.selectedId == R.id.radioBtn6 ? 30000000
															: 0;
			loanFragment.radioGroup2.setOnCheckedChangeListener(null);
			loanFragment.radioGroup2.clearCheck();
			loanFragment.radioGroup2
					.setOnCheckedChangeListener(loanFragment.secondGroupListener);
		}
	}
}
