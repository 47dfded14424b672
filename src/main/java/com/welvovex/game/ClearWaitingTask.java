/*
 * Empties the activity's card container, but only while the table is WAITING and the game id is
 * not 8015.
 */
package com.welvovex.game;

import com.zenvevan.GameManager;

final class ClearWaitingTask implements Runnable {
	private Seat card;

	ClearWaitingTask(final Seat card) {
		this.card = card;
	}

	@Override
	public final void run() {
		if (this.card.table.getState() == TableState.WAITING && GameManager.gameId != 8015) {
			this.card.activity.cardContainer.removeAllViews();
		}
	}
}
