/*
 * Finishes the table's activity, then sets GameManager's online flag; scheduleExit posts it when
 * coins are below maxTotal.
 */
package com.welvovex.game;

import com.zenvevan.GameManager;

final class TableExitTask implements Runnable {
    private Table table;

    TableExitTask(Table table) {
        this.table = table;
    }

    @Override
    public final void run() {
        table.activity.finish();
        GameManager.getInstance().online = true;
    }
}
