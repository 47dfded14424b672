/*
 * A lobby click handler that hands the tap to Lobby52Fun.showCreateTable() and keeps no state of
 * its own.
 */
package com.welvovex.ui.fun52;

import android.view.View;

/**
 * Opens the top-up screen from the lobby.
 */
final class TopUpClickListener implements View.OnClickListener {
    private Lobby52Fun lobby;

    TopUpClickListener(Lobby52Fun fun) {
        this.lobby = fun;
    }

    @Override
    public final void onClick(View view) {
        this.lobby.showCreateTable();
    }
}
