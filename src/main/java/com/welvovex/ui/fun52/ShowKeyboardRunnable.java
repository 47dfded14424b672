/*
 * Holds the lobby only to reach its InputMethodManager. When called directly, as the table-id
 * listeners do, the request runs at once on the caller's thread.
 */
package com.welvovex.ui.fun52;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows the soft keyboard for a lobby input field.
 */
final class ShowKeyboardRunnable implements Runnable {
    private Lobby52Fun lobby;
    private final EditText input;

    ShowKeyboardRunnable(Lobby52Fun fun, EditText editText) {
        this.lobby = fun;
        this.input = editText;
    }

    /**
     * Flag 1 is InputMethodManager.SHOW_IMPLICIT.
     */
    @Override
    public final void run() {
        ((InputMethodManager) this.lobby.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.input, 1);
    }
}
