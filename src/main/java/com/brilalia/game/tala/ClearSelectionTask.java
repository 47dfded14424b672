package com.brilalia.game.tala;

/**
 * Runnable form of the seat's access$2800 call with a null argument.
 */
final class ClearSelectionTask implements Runnable {

	private PlayerSeat2 table;

	ClearSelectionTask(PlayerSeat2 playerSeat2) {
		table = playerSeat2;
	}

	@Override
	public final void run() {
		PlayerSeat2.access$2800(table, null);
	}

}
