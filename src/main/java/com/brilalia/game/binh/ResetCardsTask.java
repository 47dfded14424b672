/*
 * Restores the hand for a new arrangement phase. Every hidden hand card is shown again, the
 * arrange timer starts, all three row markers are highlighted at full strength and the start time
 * is recorded.
 */
package com.brilalia.game.binh;

final class ResetCardsTask implements Runnable {
	private PlayingTableBinh table;

	ResetCardsTask(PlayingTableBinh table) {
		this.table = table;
	}

	@Override
	public final void run() {
		for (int i = 0; i < this.table.handCards.length; i++) {
			// 0 is View.VISIBLE; only cards not already visible have their animation cleared
			// before being shown.
			if (this.table.handCards[i].getVisibility() != 0) {
				this.table.handCards[i].clearAnimation();
				this.table.handCards[i].setVisibility(0);
			}
		}
		// Starts the 90000 ms arrange timer; the arrange time then restarts from now.
		this.table.startArrangeTimer(90000L);
		PlayingTableBinh.setHighlight(this.table.rowMarker2, 1.0F, true);
		PlayingTableBinh.setHighlight(this.table.rowMarker1, 1.0F, true);
		PlayingTableBinh.setHighlight(this.table.rowMarker3, 1.0F, true);
		this.table.arrangeStartTime = System.currentTimeMillis();
	}
}
