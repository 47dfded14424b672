/*
 * The balance check gates both the processing dialog and the searchT request; when the check
 * fails, this listener neither shows nor sends anything.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.brilalia.handler.GameClient;

/**
 * "Play now": asks the server for a table to sit at (evt searchT) once the balance check passes.
 */
final class QuickJoinClickListener implements View.OnClickListener {
    private Lobby52Fun lobby;

    QuickJoinClickListener(Lobby52Fun fun) {
        this.lobby = fun;
    }

    @Override
    public final void onClick(View view) {
        if (this.lobby.checkBalance()) {
            this.lobby.showProcessingDialog();
            GameClient.getInstance().sendSearchTable();
        }
    }
}
