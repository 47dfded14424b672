/*
 * Click handler that, only when GameManager has a playing table, sends the "rtable" ready event
 * through XitoSession and then clears the table.
 */
package com.brilalia.game.xito;

import android.view.View;

import com.zenvevan.GameManager;

final class ReadyClickListener implements View.OnClickListener {
    private PlayingTableXito table;

    ReadyClickListener(PlayingTableXito t) {
        this.table = t;
    }

    @Override
    public final void onClick(View v) {
        if (GameManager.getPlayingTable() != null) {
            XitoHandState.getInstance().players.get(GameManager.gameStateG);
            XitoSession.sendReady();
            
            table.clearTable();
            
        }
    }
}
