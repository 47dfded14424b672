/*
 * Countdown of 20 seconds that shows the remaining seconds in a text view on each one-second tick.
 * On finishing it disables the deck card view, sends a ping and clears the text.
 */
package com.brilalia.game.lieng;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.brilalia.handler.GameClient;

public final class LeaveTableTimer extends CountDownTimer {
    private PlayTableLieng table;
    private TextView timerText;

    public LeaveTableTimer(PlayTableLieng PlayTableLieng, long j, long j2, TextView textView) {
        super(20000, 1000);
        this.table = PlayTableLieng;
        timerText = textView;
    }

    @Override
    public final void onFinish() {
        table.deckCardView.setEnabled(false);
        GameClient.getInstance().sendPing();
        timerText.setText("");
        System.out.println("OnFinsh ==> LeaveTable");
    }

    @Override
    public final void onTick(long j) {
        // j is the remaining milliseconds and integer division truncates, e.g. 14999 shows as 14.
        timerText.setText("Hãy sẵn sàng,bạn còn " + (j / 1000) + " giây");
    }
}
