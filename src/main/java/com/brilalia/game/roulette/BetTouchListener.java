/*
 * Turns a single touch on the betting table into a bet, and unlocks the round buttons when that
 * bet covers at least one number.
 */
package com.brilalia.game.roulette;

import android.view.MotionEvent;
import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class BetTouchListener implements View.OnTouchListener {
	private GameRoulette roulette;

	BetTouchListener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final boolean onTouch(final View arg0, final MotionEvent e) {
		final int xx = (int) e.getX();
		final int yy = (int) e.getY();
		// Moves the touch into table coordinates by subtracting the name panel's right edge: with
		// left 100 and width 50, a touch at 400 gives 250.
		final int x = xx
				- roulette.nameLayout.getLeft()
				- roulette.nameLayout.getWidth();

		System.out.println("xxxx111111 ==> "
				+ (roulette.nameLayout.getLeft() +
						roulette.nameLayout.getWidth()));
		// Touches over the wheel, or with several fingers, place no bet.
		if (xx >= roulette.wheel.getWidth()) {
			if (e.getPointerCount() <= 1) {
				roulette.extendView.selectedNumbers = roulette.extendView
						.placeBet(x, yy, roulette.betAmount);
				if (!roulette.extendView.selectedNumbers.isEmpty()) {
					roulette.resetText.setText(R.string.c3_roulette_txt_bohet);
					// A new bet drops the saved backups and clears isBusy, so the next reset click
					// clears the bets rather than restoring them.
					roulette.extendView.backupBetTotals.clear();
					roulette.extendView.backupChipSprites.clear();
					roulette.extendView.backupBetHistory.clear();
					roulette.extendView.backupSelectedNumbers.clear();
					roulette.isBusy = false;
					roulette.chipIndex += roulette.betAmount;
					roulette.resetLayout.setEnabled(true);
					roulette.undoLayout.setEnabled(true);
					roulette.spinLayout.setEnabled(true);
				}
			}
		}
		return false;
	}
}
