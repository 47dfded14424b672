/*
 * Submits the current player's importedCards when the countdown ends, unless the table has already
 * marked them submitted; ticks come every 1000 ms and do nothing.
 */
package com.brilalia.game.binh;

import android.os.CountDownTimer;

import com.zenvevan.GameManager;

public final class AutoSubmitTimer extends CountDownTimer {
	private PlayingTableBinh table;

	public AutoSubmitTimer(PlayingTableBinh table, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, 1000L);
		this.table = table;
	}

	@Override
	public final void onFinish() {
		if (!this.table.cardsSubmitted) {
			((BinhGame) TableManager.getInstance().players
					.get(GameManager.gameStateG))
					.sendCards(((BinhGame) TableManager.getInstance().players
							.get(GameManager.gameStateG)).importedCards);
			// Setting the table's shared flag means a second onFinish on this table sends nothing.
			this.table.cardsSubmitted = true;
		}
	}

	@Override
	public final void onTick(long paramLong) {
	}
}
