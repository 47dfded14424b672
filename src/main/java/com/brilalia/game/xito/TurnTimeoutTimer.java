/*
 * A sixteen-second turn timer whose ticks do nothing. When it finishes while GameManager has a
 * playing table, it sends the board-done request for the current player. It then always clears
 * turnCountdownRunning and hides the seek bar and chat total layouts. The duration is fixed
 * whatever values the caller passes.
 */
package com.brilalia.game.xito;

import android.os.CountDownTimer;
import android.view.View;

import com.zenvevan.GameManager;

public final class TurnTimeoutTimer extends CountDownTimer {
    private PlayingTableXito table;

    public TurnTimeoutTimer(PlayingTableXito table, long millisInFuture, long countDownInterval) {
        super(16000L, 1000L);
        this.table = table;
    }

    @Override
    public final void onFinish() {
        if (GameManager.getPlayingTable() != null) {
            // Any exception from the player lookup or the send is caught, so the cleanup below
            // still runs.
            try {
                XitoHandState.getInstance().players.get(GameManager.gameStateG);
                XitoSession.sendBoardDone();
                System.out.println("OnFinsh ==>bo to");
            } catch (Exception e) {
                // ignored
            }
        }

        // Runs whether or not a playing table exists, so the flag and the panels are always reset
        // when the timer ends.
        table.turnCountdownRunning = false;
        table.seekBarLayout.setVisibility(View.INVISIBLE);
        table.chatTotalLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
