/*
 * Reacts only to the Enter key's release. The trimmed field text must parse as an int; only then
 * does the table dialog close and the number go to GameManager.setConnectionMode.
 */
package com.welvovex.ui.fun52;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zenvevan.GameManager;

/**
 * Enter in the table-id field: closes the dialog and asks to enter that table.
 */
final class TableIdKeyListener implements View.OnKeyListener {
    private Lobby52Fun lobby;
    private final EditText input;

    TableIdKeyListener(Lobby52Fun fun, EditText editText) {
        this.lobby = fun;
        this.input = editText;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            try {
                // Text that isn't a whole number, such as 12a, leaves the dialog open and returns
                // false, so the key is not consumed; dismiss runs only after a successful parse.
                int tableId = Integer.parseInt(this.input.getText().toString().trim());
                this.lobby.tableDialog.dismiss();
                GameManager.setConnectionMode(tableId);
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        }
        return false;
    }
}
