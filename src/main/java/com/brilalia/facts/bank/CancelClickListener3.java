/*
 * Closes the activity hosting BankTransferFragment when the cancel button is tapped.
 */
package com.brilalia.facts.bank;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CancelClickListener3 extends BaseClickListener {

	private BankTransferFragment owner;

	CancelClickListener3(BankTransferFragment owner){
		super();
		this.owner = owner;
	}

	@Override
	public final void handleClick(View view) {
		owner.getActivity().finish();
	}

}
