/*
 * Shows the leave button if the table is waiting or viewing, and in game 8013 regardless of state;
 * Table.scheduleRefresh posts it 1.8 seconds ahead.
 */
package com.welvovex.game;

import com.zenvevan.GameManager;

final class TableRefreshTask implements Runnable {
    private Table table;

    TableRefreshTask(Table table) {
        this.table = table;
    }

    @Override
    public final void run() {
        if (table.getState() == TableState.WAITING || table.getState() == TableState.VIEWING) {
            table.activity.showLeaveButton();
        }
        if (GameManager.gameId == 8013) {
            table.activity.showLeaveButton();
        }
    }
}
