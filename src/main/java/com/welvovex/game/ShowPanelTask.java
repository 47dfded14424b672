package com.welvovex.game;

import android.view.View;

/**
 * Loads the seat's panel and then makes it visible.
 */
final class ShowPanelTask implements Runnable {

    private Seat table;

    ShowPanelTask(Seat table) {
        this.table = table;
    }

    @Override
    public final void run() {
        // The bubble is placed beside the seat before it shows.
        table.updatePositions();
        table.bubbleView.setVisibility(View.VISIBLE);
    }

}
