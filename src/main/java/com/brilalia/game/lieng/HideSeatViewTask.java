/*
 * Runnable that makes the chat layout at the given seat index invisible; the index must lie within
 * chatLayouts, or run throws.
 */
package com.brilalia.game.lieng;

import android.view.View;

final class HideSeatViewTask implements Runnable {
    private PlayTableLieng table;
    private final int seatIndex;

    HideSeatViewTask(PlayTableLieng PlayTableLieng, int i) {
        this.table = PlayTableLieng;
        seatIndex = i;
    }

    @Override
    public final void run() {
        table.chatLayouts[seatIndex].setVisibility(View.INVISIBLE);
    }
}
