/*
 * Removes a seat's star field, floating text and result text from the chat layer and then drops
 * its references to them.
 */
package com.welvovex.game;

import com.zenvevan.GameManager;

final class ClearViewsTask implements Runnable {
	private Seat card;

	ClearViewsTask(final Seat card) {
		this.card = card;
	}

	@Override
	public final void run() {
		// For game id 8015 the star field view stays in the layer, though its reference is still
		// cleared below.
		if (GameManager.gameId != 8015) {
			this.card.activity.chatsLayer.removeView(this.card.starField);
		}
		this.card.activity.chatsLayer.removeView(this.card.floatText);
		this.card.activity.chatsLayer.removeView(this.card.resultText);
		if (this.card.starField != null) {
			this.card.starField = null;
		}
		if (this.card.floatText != null) {
			this.card.floatText = null;
		}
		if (this.card.resultText != null) {
			this.card.resultText = null;
		}
	}
}
