package com.welvovex.game;

import com.zenvevan.GameManager;

/**
 * Removes a seat's overlay views and drops its references to them.
 */
final class ClearViewsTask implements Runnable {
	private Seat card;

	ClearViewsTask(final Seat card) {
		this.card = card;
	}

	@Override
	public final void run() {
		// In game 8015 the badge view stays in the layer, but its reference is still cleared
		// below.
		if (GameManager.gameId != 8015) {
			this.card.table.cardLayer.removeView(this.card.badge);
		}
		this.card.table.cardLayer.removeView(this.card.label);
		this.card.table.cardLayer.removeView(this.card.stake);
		if (this.card.badge != null) {
			this.card.badge = null;
		}
		if (this.card.label != null) {
			this.card.label = null;
		}
		if (this.card.stake != null) {
			this.card.stake = null;
		}
	}
}
