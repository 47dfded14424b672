/*
 * Each tap creates a ShowKeyboardRunnable and runs it at once rather than posting it, so the
 * keyboard request happens inside the click.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.EditText;

/**
 * A tap on the table-id field brings up the keyboard.
 */
final class TableIdClickListener implements View.OnClickListener {
    private Lobby52Fun lobby;
    private final EditText input;

    TableIdClickListener(Lobby52Fun fun, EditText editText) {
        this.lobby = fun;
        this.input = editText;
    }

    @Override
    public final void onClick(View view) {
        new ShowKeyboardRunnable(this.lobby, this.input).run();
    }
}
