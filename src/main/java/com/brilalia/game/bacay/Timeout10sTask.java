/*
 * When run, starts the table's progress countdown for 10000 ms, that is, ten seconds.
 */
package com.brilalia.game.bacay;

final class Timeout10sTask implements Runnable {

    private PlayingTableBacay table;

    Timeout10sTask(PlayingTableBacay aActivity) {
        this.table = aActivity;
    }

    @Override
    public final void run() {
        PlayingTableBacay.startProgress(table, 10000L);
    }
}
