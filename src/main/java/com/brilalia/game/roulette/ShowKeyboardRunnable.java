/*
 * Posted task that asks the roulette activity's input method manager, reached through the focus
 * listener's dialog, to show the soft keyboard for the password field; flag 1 is SHOW_IMPLICIT.
 */
package com.brilalia.game.roulette;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowKeyboardRunnable implements Runnable {
    private final EditText input;
    private PasswordFocusListener focusListener;

    ShowKeyboardRunnable(PasswordFocusListener focusListener, EditText input) {
        this.focusListener = focusListener;
        this.input = input;
    }

    @Override
    public final void run() {
        ((InputMethodManager) focusListener.dialog.roulette.getSystemService(focusListener.dialog.roulette.INPUT_METHOD_SERVICE))
                .showSoftInput(input, 1);
    }
}
