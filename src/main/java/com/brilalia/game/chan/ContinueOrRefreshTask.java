/*
 * In state S1 with the own player inactive, it takes the forced-leave path; otherwise it exits the
 * table normally.
 */
package com.brilalia.game.chan;

final class ContinueOrRefreshTask implements Runnable {
	public final void run() {
		if (ChanDispatcher.currentTable().gameState == TableState.S1
				&& !ChanDispatcher.currentTable().myPlayer.active) {
			ChanDispatcher.currentTable().handleForcedLeave();
		} else {
			ChanDispatcher.currentTable().exitTable();
		}
	}
}
