/*
 * Each run calls the table's refreshTable and does nothing else.
 */
package com.brilalia.game.binh;

final class RefreshTableFourthRunnable implements Runnable {
	private PlayingTableBinh table;

	RefreshTableFourthRunnable(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void run() {
		table.refreshTable();
	}
}
