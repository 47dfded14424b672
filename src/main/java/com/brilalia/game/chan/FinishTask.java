/*
 * A Runnable that calls finish() on the table passed in, on whatever thread it is run.
 */
package com.brilalia.game.chan;

final class FinishTask implements Runnable {
	private PlayingTableChan table;

	FinishTask(PlayingTableChan playingtable) {
		table = playingtable;
	}
	public final void run() {
		table.finish();
	}
}
