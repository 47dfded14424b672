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
        // The panel must be loaded before use or panel may be null.
        table.loadPanel();
        table.panel.setVisibility(View.VISIBLE);
    }

}
