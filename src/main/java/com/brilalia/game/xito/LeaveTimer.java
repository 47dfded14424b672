/*
 * On finish, disables startGameImage and sends a ping through GameClient. Each tick logs the whole
 * seconds remaining.
 */
package com.brilalia.game.xito;

import android.os.CountDownTimer;

import com.brilalia.handler.GameClient;

public final class LeaveTimer extends CountDownTimer {
    private PlayingTableXito table;

    @Override
    public final void onFinish() {
        System.out.println("OnFinshStart ==> LeaveTable");
        table.startGameImage.setEnabled(false);
        GameClient.getInstance().sendPing();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        System.out.println("OnFinshStart ==> LeaveTable ==== > " + (millisUntilFinished / 1000L));
    }

    protected LeaveTimer() {
        // Passes zero for both the duration and the tick interval to CountDownTimer.
        super(0L, 0L);
    }
}
