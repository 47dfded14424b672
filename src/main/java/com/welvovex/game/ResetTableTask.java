package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Returns a seat to its idle display: overlays are removed, status text is hidden and reset, the
 * timer is hidden and the default name is restored.
 */
final class ResetTableTask implements Runnable {
	private Seat card;

	ResetTableTask(final Seat card) {
		this.card = card;
	}

	@Override
	public final void run() {
		this.card.table.cardLayer.removeView(this.card.label);
		this.card.table.cardLayer.removeView(this.card.stake);
		// Seat views are removed only while WAITING.
		if (this.card.game.currentState() == TableState.WAITING) {
			this.card.table.seatLayer.removeAllViews();
		}
		this.card.statusText.setStatus("w");
		this.card.statusText.setVisibility(View.INVISIBLE);
		this.card.statusText.setText(this.card.game.activity.getString(R.string.c3_tienlen_txt_boluot));
		this.card.timerView.setVisibility(View.INVISIBLE);
		this.card.nameText.setText(this.card.defaultName);
		// Badge is only unreferenced here, not removed from the layer.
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
