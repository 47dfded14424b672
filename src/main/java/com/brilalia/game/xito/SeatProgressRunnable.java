/*
 * Starts the countdown on one seat's avatar with the argument 20.
 */
package com.brilalia.game.xito;

final class SeatProgressRunnable implements Runnable {
    private final int seatIndex;
    private PlayingTableXito table;

    SeatProgressRunnable(PlayingTableXito table, int seatIndex) {
        this.table = table;
        this.seatIndex = seatIndex;
    }

    @Override
    public final void run() {
        // The CountdownView must already exist; DealLayoutRunnable creates it.
        table.seatAvatars[seatIndex].start(20);
    }
}
