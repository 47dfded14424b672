/*
 * Countdown of 16 seconds for the player's turn that blanks the timer text on each one-second
 * tick. On finishing it sends a fold when a playing table is set. It then clears the text, marks
 * the turn timer stopped and hides the seek bar.
 */
package com.brilalia.game.lieng;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.common.logging.Logger;
import com.zenvevan.GameManager;

public final class TurnTimeoutTimer extends CountDownTimer {
    private PlayTableLieng table;
    private TextView timerText;

    public TurnTimeoutTimer(PlayTableLieng playTableLieng, long millisInFuture, long countDownInterval, TextView textView) {
        super(16000, 1000);
        this.table = playTableLieng;
        timerText = textView;
    }

    @Override
    public final void onFinish() {
        PlayTableLieng table = this.table;
        // Any exception from the fold path is swallowed, so the cleanup below still runs and the
        // turn timer is always marked stopped.
        try {
            if (GameManager.getPlayingTable() != null) {
                LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG);
                LiengGameLogic.sendFold();
                Logger.log(Log.ERROR, "LIENG", "PlayTable onFinish khac null");
                System.out.println("PlayTableLieng onFinish khac null");
            } else {
                Logger.log(Log.ERROR, "LIENG", "PlayTable onFinish null");
                System.out.println("PlayTableLieng onFinish  null");
            }
        } catch (Exception err) {
        }
        System.out.println("OnFinsh ==>bo to");
        timerText.setText("");
        table.isTurnTimerRunning = false;
        table.seekBarLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onTick(long j) {
        timerText.setText("");
    }
}
