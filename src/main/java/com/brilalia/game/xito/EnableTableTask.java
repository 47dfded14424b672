/*
 * Runnable that makes the table's leave button visible and enabled again.
 */
package com.brilalia.game.xito;

import android.view.View;

final class EnableTableTask implements Runnable {
    private PlayingTableXito table;

    EnableTableTask(PlayingTableXito t) {
        this.table = t;
    }

    @Override
    public final void run() {
    	 table.leaveTableButton.setVisibility(View.VISIBLE);
    	 table.leaveTableButton.setEnabled(true);
    }
}
