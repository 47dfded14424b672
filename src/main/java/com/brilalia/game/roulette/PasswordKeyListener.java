/*
 * Sends the typed room password to GameManager and shows the activity's processing dialog when
 * Enter is pressed in the password field.
 */
package com.brilalia.game.roulette;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zenvevan.GameManager;

final class PasswordKeyListener implements View.OnKeyListener {
    private PasswordDialog dialog;

    PasswordKeyListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        EditText pwd = (EditText) view;
        // 66 is KEYCODE_ENTER and action 0 is ACTION_DOWN, so sending happens once, on release;
        // returning false leaves the key to normal EditText handling.
        if (keyCode == 66 && keyEvent.getAction() != 0) {
            GameManager.getInstance();
            GameManager.sendRoomPassword(pwd.getText().toString());
            dialog.roulette.showProcessingDialog();
        }
        return false;
    }
}
