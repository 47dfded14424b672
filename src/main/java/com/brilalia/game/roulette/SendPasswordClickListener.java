/*
 * Send button handler: reads the password field found by id in the dialog, sends it with
 * GameManager.sendRoomPassword and shows the activity's processing dialog, the same steps the
 * Enter key triggers.
 */
package com.brilalia.game.roulette;

import android.view.View;
import android.widget.EditText;

import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

final class SendPasswordClickListener extends BaseClickListener {
    private PasswordDialog dialog;

    SendPasswordClickListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleClick(View v) {
        GameManager.getInstance();
        GameManager.sendRoomPassword(((EditText) dialog.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.pwd)).getText().toString());
        dialog.roulette.showProcessingDialog();
    }
}
