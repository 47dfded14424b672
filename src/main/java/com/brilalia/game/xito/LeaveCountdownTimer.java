/*
 * A twenty-second countdown that shows the seconds left in a label, updated each second. When it
 * finishes, it disables readyImage, sends a ping through GameClient and clears the label. The
 * duration is fixed whatever values the caller passes.
 */
package com.brilalia.game.xito;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.brilalia.handler.GameClient;

public final class LeaveCountdownTimer extends CountDownTimer {
    private TextView countdownLabel;
    private PlayingTableXito table;

    public LeaveCountdownTimer(PlayingTableXito table, long millisInFuture, long countDownInterval, TextView label) {
        super(20000L, 1000L);
        this.table = table;
        countdownLabel = label;
    }

    @Override
    public final void onFinish() {
        table.readyImage.setEnabled(false);
        GameClient.getInstance().sendPing();
        countdownLabel.setText("");
        System.out.println("OnFinsh ==> LeaveTable");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 19400 ms left shows as 19.
        countdownLabel.setText("Hãy sẵn sàng bạn còn " + (millisUntilFinished / 1000L) + " giây");
    }
}
