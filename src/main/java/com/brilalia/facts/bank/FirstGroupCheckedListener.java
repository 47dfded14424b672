/*
 * Runs when a button in radioGroup2 is checked, since LoanFragment installs it there as
 * secondGroupListener. It records the checked id and its loan amount on the fragment, then clears
 * radioGroup1 so only one amount across both groups stays chosen.
 */
package com.brilalia.facts.bank;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class FirstGroupCheckedListener implements
		RadioGroup.OnCheckedChangeListener {
	private LoanFragment loanFragment;

	FirstGroupCheckedListener(LoanFragment loanFragment) {
		this.loanFragment = loanFragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int i) {
		// An id of -1 means nothing is checked and leaves the stored choice as it was.
		if (i != -1) {
			loanFragment.selectedId = i;
			// radioBtn5 gives 5000000, and an id matching none of the six buttons gives 0.
			loanFragment.selectedAmount = loanFragment.selectedId == R.id.radioBtn1 ? 20000
					: loanFragment.selectedId == R.id.radioBtn2 ? 100000
							: loanFragment.selectedId == R.id.radioBtn3 ? 500000
									: loanFragment.selectedId == R.id.radioBtn4 ? 2000000
											: loanFragment.selectedId == R.id.radioBtn5 ? 5000000
													: loanFragment.selectedId == R.id.radioBtn6 ? 30000000
															: 0;
			// radioGroup1's listener is detached while that group is cleared, so the clear does
			// not reach it, and is restored afterwards.
			loanFragment.radioGroup1.setOnCheckedChangeListener(null);
			loanFragment.radioGroup1.clearCheck();
			loanFragment.radioGroup1
					.setOnCheckedChangeListener(loanFragment.firstGroupListener);
			for (int j = 0; j < loanFragment.radioGroup1.getChildCount(); j++) {
				RadioButton button = (RadioButton) loanFragment.radioGroup1
						.getChildAt(j);
				button.setChecked(false);
			}

		}
	}
}
