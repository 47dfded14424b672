/*
 * Each run calls refreshTable on the table it was built with.
 */
package com.brilalia.game.binh;

final class RefreshTableSecondRunnable implements Runnable {
	private PlayingTableBinh table;

	RefreshTableSecondRunnable(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void run() {
		table.refreshTable();
	}
}
