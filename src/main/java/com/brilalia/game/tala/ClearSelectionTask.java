package com.brilalia.game.tala;

/**
 * Runnable form of the seat's arrangeCards(null) relayout.
 */
final class ClearSelectionTask implements Runnable {

	private PlayerSeat2 table;

	ClearSelectionTask(PlayerSeat2 playerSeat2) {
		table = playerSeat2;
	}

	@Override
	public final void run() {
		table.arrangeCards(null);
	}

}
