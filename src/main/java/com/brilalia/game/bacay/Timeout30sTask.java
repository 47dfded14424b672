/*
 * When run, starts the table's progress countdown for 30000 ms, that is, thirty seconds.
 */
package com.brilalia.game.bacay;

final class Timeout30sTask implements Runnable {

    private PlayingTableBacay table;

    Timeout30sTask(PlayingTableBacay aActivity) {
        this.table = aActivity;
    }

    @Override
    public final void run() {
        PlayingTableBacay.startProgress(table, 30000L);
    }
}
