/*
 * Re-runs the adapter's friend filter on every change to the search text, so the list narrows as
 * the user types; the before and after callbacks do nothing.
 */
package com.brilalia.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	private InviteFBDialog dialog;

	SearchTextWatcher(InviteFBDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		dialog.friendsAdapter.getFilter().filter(s);
	}

}
