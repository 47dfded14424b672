/*
 * Makes the leave button visible when the table is in state S0 or S3; in any other state the
 * button is left as it is.
 */
package com.brilalia.game.chan;

final class ShowButtonTask implements Runnable {
	private PlayingTableChan table;

	ShowButtonTask(PlayingTableChan playingtable) {
		table = playingtable;
	}

	public final void run() {
		if (table.gameState == TableState.S0
				|| table.gameState == TableState.S3)
			table.leaveButton.setVisibility(0);
	}
}
