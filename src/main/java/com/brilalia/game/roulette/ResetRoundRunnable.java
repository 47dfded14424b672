/*
 * Starts a new round: it highlights the last result, re-enables the round buttons, removes the win
 * or lose effects that ResultRunnable added and restores the extend view's full opacity.
 */
package com.brilalia.game.roulette;

import com.nineoldandroids.view.ViewHelper;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Phat bat dau vong moi va tat ca cac hieu ung thang lose
 */
final class ResetRoundRunnable implements Runnable {

	private GameRoulette roulette;

	ResetRoundRunnable(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void run() {
		roulette.extendView.setHighlightedNumber(roulette.selectedNumber);
		roulette.resetText.setText(R.string.c3_roulette_txt_datlai);
		// With isBusy true, the next reset click restores the previous bets instead of clearing
		// them.
		roulette.isBusy = true;
		// bat lai cac nut
		roulette.resetLayout.setEnabled(true);
		roulette.undoLayout.setEnabled(true);
		roulette.spinLayout.setEnabled(true);
		// xoa tat ca hieu ung thang lose

		if (roulette.session != null) {
			roulette.resultLayout.removeView(roulette.session);
			roulette.session = null;
		}
		if (roulette.gameSession != null) {
			roulette.resultLayout.removeView(roulette.gameSession);
			roulette.gameSession = null;
		}
		// This also removes the result images that no field refers to.
		roulette.resultLayout.removeAllViews();

		ViewHelper.setAlpha(roulette.extendView, 1f);
	}
}
