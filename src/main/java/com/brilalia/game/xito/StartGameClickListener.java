/*
 * Click handler that, only when GameManager has a playing table, sends the "sgame" start event,
 * hides the start-game image and then clears the table.
 */
package com.brilalia.game.xito;

import android.view.View;

import com.zenvevan.GameManager;

final class StartGameClickListener implements View.OnClickListener {
    private PlayingTableXito table;

    StartGameClickListener(PlayingTableXito t) {
        this.table = t;
    }

    @Override
    public final void onClick(View v) {
        if (GameManager.getPlayingTable() != null) {
            XitoHandState.getInstance().players.get(GameManager.gameStateG);
            XitoSession.sendStartGame();
            table.startGameImage.setVisibility(View.INVISIBLE);
            
            table.clearTable();
            
        }
    }
}
