/*
 * Returns a seat's views to their idle state: the floating and result texts leave the chat layer,
 * the status text is hidden with its default text and title "w", the timer is hidden and infoText
 * shows defaultText.
 */
package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ResetTableTask implements Runnable {
	private Seat card;

	ResetTableTask(final Seat card) {
		this.card = card;
	}

	@Override
	public final void run() {
		this.card.activity.chatsLayer.removeView(this.card.floatText);
		this.card.activity.chatsLayer.removeView(this.card.resultText);
		// The shared cards layer is wiped only in the WAITING state, so the cards stay visible in
		// any other state.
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
