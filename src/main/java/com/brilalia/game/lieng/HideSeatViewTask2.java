/*
 * Runnable that hides the chat layout at the given seat index, the same as HideSeatViewTask; an
 * index outside chatLayouts throws when run.
 */
package com.brilalia.game.lieng;

import android.view.View;

final class HideSeatViewTask2 implements Runnable {
    private PlayTableLieng table;
    private final int seatIndex;

    HideSeatViewTask2(PlayTableLieng PlayTableLieng, int i) {
        table = PlayTableLieng;
        seatIndex = i;
    }

    @Override
    public final void run() {
        table.chatLayouts[seatIndex].setVisibility(View.INVISIBLE);
    }
}
