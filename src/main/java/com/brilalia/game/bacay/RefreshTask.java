/*
 * Runnable that redraws the player list by calling refreshPlayers on the table it was given.
 */
package com.brilalia.game.bacay;

final class RefreshTask implements Runnable {

    private PlayingTableBacay table;

    RefreshTask(PlayingTableBacay aActivity) {
        this.table = aActivity;
    }

    @Override
    public final void run() {
        table.refreshPlayers();
    }
}
