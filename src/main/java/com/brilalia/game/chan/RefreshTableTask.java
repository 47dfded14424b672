/*
 * A Runnable that exits the current table from ChanDispatcher when run.
 */
package com.brilalia.game.chan;

final class RefreshTableTask implements Runnable {
	public final void run() {
		ChanDispatcher.currentTable().exitTable();
	}
}
