/*
 * Marks the player found under the given string as ready. If findPlayer returns null for it, run
 * throws NullPointerException.
 */
package com.brilalia.game.chan;

final class SeatSelectTask implements Runnable {
	private final String seatId;

	SeatSelectTask(String s) {
		seatId = s;
	}
	public final void run() {
		ChanDispatcher.currentTable().findPlayer(seatId).setReady(true);
	}

}
