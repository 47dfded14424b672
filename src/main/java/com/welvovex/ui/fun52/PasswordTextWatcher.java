/*
 * Copies the registration screen's password field into RegisterActivity.password on every text
 * change; the submit listener compares it with confirmPassword, and it stays null until the field
 * is first edited.
 */
package com.welvovex.ui.fun52;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordTextWatcher
implements TextWatcher {
    private RegisterActivity activity;

    PasswordTextWatcher(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        activity.password = charSequence.toString();
    }
}
