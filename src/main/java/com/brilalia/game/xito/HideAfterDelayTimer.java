/*
 * Hides chooseCardLayout once seven seconds have passed. The per-second ticks do nothing.
 */
package com.brilalia.game.xito;

import android.os.CountDownTimer;
import android.view.View;

public final class HideAfterDelayTimer extends CountDownTimer {
    private PlayingTableXito table;

    public HideAfterDelayTimer(PlayingTableXito table, long millisInFuture, long countDownInterval) {
        // The duration is fixed at 7000 ms, with 1000 ms ticks, whatever values the caller passes.
        super(7000L, 1000L);
        this.table = table;
    }

    @Override
    public final void onFinish() {
        table.chooseCardLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
