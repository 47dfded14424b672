/*
 * Dismisses its own dialog first, then runs a fresh PublicIpClickListener with the same view, so
 * the server switch goes through the channel icon's code.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;
import com.brilalia.ui.dialogs.MessageDialog;

/**
 * Low-balance prompt on a VIP server: closes it and moves to the public server, as the channel
 * icon does.
 */
final class LobbyNegativeListener extends DialogClickListener {
    private Lobby52Fun lobby;

    LobbyNegativeListener(Lobby52Fun fun, MessageDialog dialog) {
        super(dialog);
        this.lobby = fun;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        new PublicIpClickListener(this.lobby).onClick(view);
    }
}
