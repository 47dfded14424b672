/*
 * Copies the registration screen's account field into RegisterActivity.account on every text
 * change, so the submit listener reads the latest value without querying the view.
 */
package com.welvovex.ui.fun52;

import android.text.Editable;
import android.text.TextWatcher;

final class AccountTextWatcher
implements TextWatcher {
    private RegisterActivity activity;

    AccountTextWatcher(RegisterActivity registerActivity) {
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
        // Runs on each keystroke, so account stays null until the field is first edited.
        activity.account = charSequence.toString();
    }
}
