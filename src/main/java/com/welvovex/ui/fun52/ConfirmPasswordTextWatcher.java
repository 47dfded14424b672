/*
 * Copies the confirm-password field into RegisterActivity.confirmPassword on each text change for
 * the submit listener to compare with password; it stays null until the field is first edited.
 */
package com.welvovex.ui.fun52;

import android.text.Editable;
import android.text.TextWatcher;

final class ConfirmPasswordTextWatcher
implements TextWatcher {
    private RegisterActivity activity;

    ConfirmPasswordTextWatcher(RegisterActivity registerActivity) {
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
        activity.confirmPassword = charSequence.toString();
    }
}
