/*
 * One instance per room button, each fixed to an index when it is built. A click first switches
 * the lobby's panels, then calls Lobby52Fun.goToGame with that index.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * A room button: shows the table list and enters the room at its index in GameManager.players.
 */
final class RoomClickListener implements View.OnClickListener {
    private Lobby52Fun lobby;
    private final int index;

    RoomClickListener(Lobby52Fun fun, int i) {
        this.lobby = fun;
        // The index is final, so a listener always enters the same room.
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        // Back from the chat tab: the table list replaces the chat panel, as in update().
        this.lobby.findViewById(R.id.chatPanel).setVisibility(View.INVISIBLE);
        this.lobby.findViewById(R.id.listHeader).setVisibility(View.VISIBLE);
        this.lobby.goToGame(this.index);
    }
}
