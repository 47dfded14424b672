/*
 * Runnable that acts only when the table's leavingTable flag is set: it logs the flag and sends
 * the player back to the lobby with the leave-table string.
 */
package com.brilalia.game.xito;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class BackToLobbyTask implements Runnable {
    private PlayingTableXito table;

    BackToLobbyTask(PlayingTableXito t) {
        this.table = t;
    }

    @Override
    public final void run() {
        if (table.leavingTable) {
            System.out.println("backtoLobby ===>  "+ table.leavingTable);
            table.backToLobby(table.getString(R.string.c3_leave_table)); 
        }
    }
}
