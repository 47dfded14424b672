/*
 * Hides the overlay and badge views of one seat, chosen by a seat index from 0 to 3; any other
 * index changes nothing. INVISIBLE keeps each view's layout space, so the rest of the table does
 * not shift.
 */
package com.brilalia.game.binh;

import android.view.View;

final class HideSeatViewsTask implements Runnable {
	private PlayingTableBinh table;
	private final int seatIndex;

	HideSeatViewsTask(PlayingTableBinh table, int seatIndex) {
		this.table = table;
		this.seatIndex = seatIndex;
	}

	@Override
	public final void run() {
		if (this.seatIndex == 0) {
			this.table.seatOverlay0.setVisibility(View.INVISIBLE);
			this.table.seatBadge0.setVisibility(View.INVISIBLE);
		} else if (this.seatIndex == 1) {
			this.table.seatOverlay1.setVisibility(View.INVISIBLE);
			this.table.seatBadge1.setVisibility(View.INVISIBLE);
		} else if (this.seatIndex == 2) {
			this.table.seatOverlay2.setVisibility(View.INVISIBLE);
			this.table.seatBadge2.setVisibility(View.INVISIBLE);
		} else if (this.seatIndex == 3) {
			this.table.seatOverlay3.setVisibility(View.INVISIBLE);
			this.table.seatBadge3.setVisibility(View.INVISIBLE);
		}
	}
}
