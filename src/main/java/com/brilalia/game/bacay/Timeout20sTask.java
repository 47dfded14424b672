/*
 * When run, starts the table's progress countdown for 20000 ms, that is, twenty seconds.
 */
package com.brilalia.game.bacay;

final class Timeout20sTask implements Runnable {

    private PlayingTableBacay table;

    Timeout20sTask(PlayingTableBacay aActivity) {
        this.table = aActivity;
    }

    @Override
    public final void run() {
        PlayingTableBacay.startProgress(table, 20000L);
    }
}
