/*
 * Resets a seat's display after a hand: it removes the floating and result texts, clears the cards
 * layer while WAITING, restores the status text, timer and info text, and drops the view
 * references.
 */
package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ResetTableAltTask implements Runnable {
	private Seat card;

	ResetTableAltTask(final Seat card) {
		this.card = card;
	}

	@Override
	public final void run() {
		// The views are removed before their fields are nulled below, because after that the task
		// no longer holds them.
		this.card.activity.chatsLayer.removeView(this.card.floatText);
		this.card.activity.chatsLayer.removeView(this.card.resultText);
		if (this.card.table.getState() == TableState.WAITING) {
			this.card.activity.cardsLayer.removeAllViews();
		}
		this.card.statusText.setTitle("w");
		this.card.statusText.setVisibility(View.INVISIBLE);
		this.card.statusText.setText(this.card.activity.getString(R.string.c3_tienlen_txt_boluot));
		this.card.timer.setVisibility(View.INVISIBLE);
		this.card.infoText.setText(this.card.defaultText);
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
