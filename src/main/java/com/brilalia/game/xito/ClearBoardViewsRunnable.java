/*
 * Takes the three win overlays off finishLayout and drops the table's references to them.
 */
package com.brilalia.game.xito;

final class ClearBoardViewsRunnable implements Runnable {
    private PlayingTableXito table;

    ClearBoardViewsRunnable(PlayingTableXito table) {
        this.table = table;
    }

    @Override
    public final void run() {
        table.finishLayout.removeView(table.winView1);
        table.finishLayout.removeView(table.winView2);
        table.finishLayout.removeView(table.winView3);
        // Each field ends up null whether or not it was set, so other code can test for null to
        // know the overlay is gone.
        if (table.winView1 != null) {
            table.winView1 = null;
        }
        if (table.winView2 != null) {
            table.winView2 = null;
        }
        if (table.winView3 != null) {
            table.winView3 = null;
        }
    }
}
