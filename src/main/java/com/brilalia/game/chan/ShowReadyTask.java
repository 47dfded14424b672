package com.brilalia.game.chan;

/**
 * Returns the table to S0 after a hand and offers Ready again.
 */
final class ShowReadyTask implements Runnable {
	private PlayingTableChan table;

	ShowReadyTask(PlayingTableChan playingtable) {
		table = playingtable;
	}

	public final void run() {
		table.gameState = TableState.S0;
		table.leaveButton.setVisibility(0);
		table.leaveButton.setEnabled(true);
		// The host is readied at once; otherwise the button and countdown appear
		// only if not ready yet.
		if (table.myPlayer.enabled) {
			table.myPlayer.setReady(true);
		} else if (!table.myPlayer.vip) {
			System.out.println("SHOW Btn Ready after finish");
			table.readyButton.setVisibility(0);
			table.startCountdown();
		}
		table.updateReadyState();
	}
}
