package com.brilalia.game.chan;

/**
 * Puts the table back into state S0 first, so the ready-state update that follows sees that state.
 */
final class ResetStateTask implements Runnable {
	private PlayingTableChan table;

	ResetStateTask(PlayingTableChan playingtable) {
		table = playingtable;
	}

	public final void run() {
		table.gameState = TableState.S0;
		table.updateReadyState();
	}
}
