/*
 * Sends the same board-done request that TurnTimeoutTimer sends on timeout, then resets the bet
 * panel. It hides the seek bar and chat total layouts, leaves bet mode, and zeroes counter and the
 * slider. Unlike ActionClickListener, it does not touch betSent.
 */
package com.brilalia.game.xito;

import android.view.View;

import com.zenvevan.GameManager;

final class LeaveClickListener implements View.OnClickListener {
    private PlayingTableXito table;

    LeaveClickListener(PlayingTableXito table) {
        this.table = table;
    }

    @Override
    public final void onClick(View view) {
        XitoHandState.getInstance().players.get(GameManager.gameStateG);
        XitoSession.sendBoardDone();
        table.seekBarLayout.setVisibility(View.INVISIBLE);
        table.chatTotalLayout.setVisibility(View.INVISIBLE);
        table.betMode = false;
        table.counter = 0;
        table.betSeekBar.setProgress(0);
    }
}
