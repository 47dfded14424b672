/*
 * Copies passField's text into newPassword on every change; this is the old password in
 * password-change mode and the chosen password in rename mode.
 */
package com.brilalia.facts.personalInfo;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordWatcher implements TextWatcher {
	private AccountInfoFragment fragment;

	PasswordWatcher(AccountInfoFragment screen) {
		this.fragment = screen;
	}

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		this.fragment.newPassword = text.toString();
	}
}
