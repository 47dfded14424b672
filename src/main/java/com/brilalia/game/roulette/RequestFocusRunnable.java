/*
 * Delayed task that moves focus to the password field; the dialog argument is not stored.
 */
package com.brilalia.game.roulette;

import android.widget.EditText;

final class RequestFocusRunnable implements Runnable {
    private final EditText input;

    RequestFocusRunnable(PasswordDialog dialog, EditText input) {
        this.input = input;
    }

    @Override
    public final void run() {
        input.requestFocus();
    }
}
