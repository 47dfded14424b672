/*
 * On every focus change of the password field, gained or lost, posts a ShowKeyboardRunnable to the
 * roulette activity's handler instead of showing the keyboard directly.
 */
package com.brilalia.game.roulette;

import android.view.View;
import android.widget.EditText;

final class PasswordFocusListener implements View.OnFocusChangeListener {
    private final EditText input;

    PasswordDialog dialog;

    PasswordFocusListener(PasswordDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        dialog.roulette.getHandler().post(new ShowKeyboardRunnable(this, input));
    }
}
