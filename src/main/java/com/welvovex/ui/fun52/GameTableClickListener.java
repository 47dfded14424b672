/*
 * Maps a tapped row to GameManager.items by its position. If checkBalance() passes, it shows the
 * processing dialog and then sends a create-table request. When the check fails, nothing is shown
 * or sent.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.AdapterView;

import com.brilalia.handler.GameClient;
import com.zenvevan.GameManager;
import com.zenvevan.RoomInfo;

/**
 * A table row of the room: asks for a table at the row's stake and player count, once the
 * balance check passes.
 */
final class GameTableClickListener implements AdapterView.OnItemClickListener {
    private Lobby52Fun lobby;

    GameTableClickListener(Lobby52Fun fun) {
        this.lobby = fun;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes GameManager.items directly, so the list must show its rows in
        // that array's order.
        RoomInfo room = GameManager.getInstance().items[position];
        if (this.lobby.checkBalance()) {
            this.lobby.showProcessingDialog();
            GameClient.getInstance().sendCreateTable(room.getMark(), 0, room.getMaxPlayers(), 0, null);
        }
    }
}
