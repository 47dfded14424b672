/*
 * Dismisses the prompt first, then asks the lobby to open app screen 16 with its pendingCode, read
 * at click time rather than when the listener was made.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;
import com.brilalia.ui.dialogs.MessageDialog;

/**
 * Closes the low-balance prompt and opens the top-up screen.
 */
final class DepositClickListener extends DialogClickListener {
    private Lobby52Fun lobby;

    DepositClickListener(Lobby52Fun fun, MessageDialog dialog) {
        super(dialog);
        this.lobby = fun;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.lobby.openAppScreen(16, this.lobby.pendingCode);
    }
}
