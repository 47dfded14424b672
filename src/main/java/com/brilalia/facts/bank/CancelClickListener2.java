/*
 * Closes the activity that hosts the given LoanFragment when clicked, so the fragment must be
 * attached for getActivity to return it.
 */
package com.brilalia.facts.bank;

import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
	private LoanFragment loanFragment;

	CancelClickListener2(LoanFragment loanFragment) {
		this.loanFragment = loanFragment;
	}

	@Override
	public final void onClick(View view) {
		this.loanFragment.getActivity().finish();
	}
}
