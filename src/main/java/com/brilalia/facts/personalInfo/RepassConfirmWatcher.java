/*
 * Copies repass2Field's text into newPasswordConfirm on each change. SubmitClickListener compares
 * it with newPasswordRepeat only in password-change mode, and it stays null until first typed.
 */
package com.brilalia.facts.personalInfo;

import android.text.Editable;
import android.text.TextWatcher;

final class RepassConfirmWatcher implements TextWatcher {

	private AccountInfoFragment fragment;

	RepassConfirmWatcher(AccountInfoFragment accountInfo) {
		this.fragment = accountInfo;
	}

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		this.fragment.newPasswordConfirm = text.toString();
	}
}
