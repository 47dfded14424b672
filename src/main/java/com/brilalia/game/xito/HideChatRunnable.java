/*
 * Hides the chat layout of one seat. seatIndex must be a valid index into table.chatLayouts.
 */
package com.brilalia.game.xito;

import android.view.View;

final class HideChatRunnable implements Runnable {
    private final int seatIndex;
    private PlayingTableXito table;

    HideChatRunnable(PlayingTableXito table, int seatIndex) {
        this.table = table;
        this.seatIndex = seatIndex;
    }

    @Override
    public final void run() {
        // INVISIBLE rather than GONE, so the seat's layout keeps its space.
        table.chatLayouts[seatIndex].setVisibility(View.INVISIBLE);
    }
}
