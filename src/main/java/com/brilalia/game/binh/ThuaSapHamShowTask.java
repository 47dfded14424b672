/*
 * Shows a seat's result in the second seat's area. It hides secondSeatCards (4 is View.INVISIBLE),
 * draws the result at seatPositions[11] with the card count and scaledSize(5), then shows
 * secondSeatResultImage with the thuasapham drawable chosen by language code.
 */
package com.brilalia.game.binh;

import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ThuaSapHamShowTask implements Runnable {
	private PlayingTableBinh table;
	private final int seatIndex;
	private final int cardCount;

	ThuaSapHamShowTask(PlayingTableBinh table, int seatIndex, int cardCount) {
		this.table = table;
		this.seatIndex = seatIndex;
		this.cardCount = cardCount;
	}

	@Override
	public final void run() {
		this.table.secondSeatCards.setVisibility(4);
		this.table.showResultAt(this.seatIndex, this.table.seatPositions[11], this.cardCount,
				PlayingTableBinh.scaledSize(5));
		this.table.secondSeatResultImage.setVisibility(0);
		// The Lao language selects the Lao image, other values give the default.
		if ("la".equals(LQ.languageCode)) {
			this.table.secondSeatResultImage.setImageResource(R.drawable.new_thuasapham_c3lao);
		} else {
			this.table.secondSeatResultImage.setImageResource(R.drawable.new_thuasapham);
		}
	}
}
