/*
 * Handles the enter key in the custom bet input box. It reads the typed number and sends it as the
 * current player's bet when it is in range, and otherwise shows a rejection toast; either way it
 * hides the keyboard and closes the dialog.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.common.logging.Logger;

final class BetInputListener extends DialogKeyListener {

    private PlayingTableBacay table;

    BetInputListener(PlayingTableBacay pk, PlayingTableBacay table, Dialog dialog, int aBetTarget) {
        super(pk, dialog, aBetTarget);
        this.table = table;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        EditText editText = (EditText) view;
        int action = event.getAction();
        try {
            // If the event is not a key-down event and the key is "enter"
            if ((action != KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                int bidPrice = Integer.valueOf(editText.getText().toString());
                Logger.log(3, "bacay", "đặt cược " + bidPrice);
                // The accepted range runs from the inherited keyCode value up to four times that
                // value; with 100 the range is 100 to 400, so 50 or 500 is rejected.
                if (bidPrice <= this.keyCode * 4 && bidPrice >= this.keyCode) {
                    BacayTableManager.getInstance().getCurrentPlayer().sendBetValue(bidPrice);
                } else {
                    Toast.makeText(table, "Tiền cược không được phép!", Toast.LENGTH_SHORT).show();
                }
               
                ((InputMethodManager) table.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dialog.dismiss();
            }
        } catch (NumberFormatException ex) {
            dialog.dismiss();
            Toast.makeText(table, "Tiền cược không được phép!", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the key event unconsumed, so the EditText still processes it.
        return false;
    }
}
