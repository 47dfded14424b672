/*
 * Removes one FloatingTextView from table.markLayout. The view is captured at construction so the
 * removal can run later as a Runnable.
 */
package com.brilalia.game.xito;

import com.welvovex.game.FloatingTextView;

final class RemoveChipViewRunnable implements Runnable {
    private final FloatingTextView chipView;
    private PlayingTableXito table;

    RemoveChipViewRunnable(PlayingTableXito table, FloatingTextView chipView) {
        this.table = table;
        this.chipView = chipView;
    }

    @Override
    public final void run() {
        table.markLayout.removeView(chipView);
    }
}
