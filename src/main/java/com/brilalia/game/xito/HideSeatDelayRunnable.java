/*
 * Hides the chat layout of one seat. seatIndex must be a valid index into table.chatLayouts.
 */
package com.brilalia.game.xito;

import android.view.View;

final class HideSeatDelayRunnable implements Runnable {
    private final int seatIndex;
    private PlayingTableXito table;

    HideSeatDelayRunnable(PlayingTableXito table, int seatIndex) {
        this.table = table;
        this.seatIndex = seatIndex;
    }

    @Override
    public final void run() {
        // INVISIBLE rather than GONE, so surrounding views do not shift.
        table.chatLayouts[seatIndex].setVisibility(View.INVISIBLE);
    }
}
