/*
 * Shows a seat's result in the first seat's area. It hides firstSeatCards (4 is View.INVISIBLE),
 * calls showResultAt with seatPositions[8], the card count and scaledSize(5), then makes
 * firstSeatResultImage visible and sets its drawable according to the language code.
 */
package com.brilalia.game.binh;

import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SpecialSeatRevealTask implements Runnable {
	private PlayingTableBinh table;
	private final int seatIndex;
	private final int cardCount;

	SpecialSeatRevealTask(PlayingTableBinh table, int seatIndex, int cardCount) {
		this.table = table;
		this.seatIndex = seatIndex;
		this.cardCount = cardCount;
	}

	@Override
	public final void run() {
		this.table.firstSeatCards.setVisibility(4);
		this.table.showResultAt(this.seatIndex, this.table.seatPositions[8], this.cardCount,
				PlayingTableBinh.scaledSize(5));
		this.table.firstSeatResultImage.setVisibility(0);
		// The Lao language selects the c3lao image; any other falls back to the default image.
		if ("la".equals(LQ.languageCode)) {
			this.table.firstSeatResultImage
					.setImageResource(R.drawable.new_thuasapham_c3lao);
		} else {
			this.table.firstSeatResultImage
					.setImageResource(R.drawable.new_thuasapham);
		}
	}
}
