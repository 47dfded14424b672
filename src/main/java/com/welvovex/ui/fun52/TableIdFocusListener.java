/*
 * Listens to the field's focus changes and calls ShowKeyboardRunnable directly, only when focus is
 * gained.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.EditText;

/**
 * The table-id field brings up the keyboard when it gains focus.
 */
final class TableIdFocusListener implements View.OnFocusChangeListener {
    private Lobby52Fun lobby;
    private final EditText input;

    TableIdFocusListener(Lobby52Fun fun, EditText editText) {
        this.lobby = fun;
        this.input = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing; the keyboard is not hidden here.
        if (hasFocus) {
            new ShowKeyboardRunnable(this.lobby, this.input).run();
        }
    }
}
