/*
 * Reset button handler that flips isBusy. When isBusy is set it restores the saved bets; otherwise
 * it clears all bets, refreshes the balance from GameManager's coins and sets the bet total to
 * zero. Both paths clear the win text and show the same reset label.
 */
package com.brilalia.game.roulette;

import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * bat dau bo het cuoc
 */
final class ToggleStartListener implements View.OnClickListener {

	private GameRoulette roulette;

	ToggleStartListener(final GameRoulette roulette) {
		this.roulette = roulette;
	}

	@Override
	public final void onClick(final View arg0) {
		if (roulette.isBusy) {
			roulette.extendView.restoreBets();
			roulette.isBusy = false;
			roulette.winAmountText.setText("");
			roulette.resetText.setText(R.string.c3_roulette_txt_bohet);
		} else {
			roulette.extendView.clearBets();
			roulette.balanceText.setText(MoneyFormat
					.format(GameManager.getInstance().getCoins()));
			roulette.winAmountText.setText("");
			roulette.betTotalText.setText("0");
			roulette.resetText.setText(R.string.c3_roulette_txt_bohet);
			roulette.isBusy = true;
		}
	}
}
