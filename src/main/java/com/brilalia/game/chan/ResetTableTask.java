/*
 * Stands every seat up and turns viewing state off before a "stable" rejoin.
 */
package com.brilalia.game.chan;

final class ResetTableTask implements Runnable {

	@Override
	public final void run() {
		for (PlayerSeat seat : ChanDispatcher.currentTable().seats) {
			seat.standUp();
		}
		ChanDispatcher.currentTable().setViewingState(false);
	}
}
