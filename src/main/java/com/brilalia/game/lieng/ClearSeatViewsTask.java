/*
 * Runnable that removes the result label, gain label and chip effect view from the table's finish
 * layout, then drops the table's references to them.
 */
package com.brilalia.game.lieng;

final class ClearSeatViewsTask implements Runnable {
    private PlayTableLieng table;

    ClearSeatViewsTask(PlayTableLieng PlayTableLieng) {
        this.table = PlayTableLieng;
    }

    @Override
    public final void run() {
        // Views are removed before their fields are nulled, since afterwards they could no longer
        // be reached for removal.
        table.finishLayout.removeView(table.resultLabel);
        table.finishLayout.removeView(table.gainLabel);
        table.finishLayout.removeView(table.chipEffectView);
        if (table.resultLabel != null) {
            table.resultLabel = null;
        }
        if (table.gainLabel != null) {
            table.gainLabel = null;
        }
        if (table.chipEffectView != null) {
            table.chipEffectView = null;
        }
    }
}
