/*
 * Finishes the table's activity; scheduleExit posts it after 7.2 seconds during play.
 */
package com.welvovex.game;

final class TableCloseTask implements Runnable {
    private Table table;

    TableCloseTask(Table table) {
        this.table = table;
    }

    @Override
    public final void run() {
        table.activity.finish();
    }
}
