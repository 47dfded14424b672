/*
 * Runnable that only calls the stored table's refreshTable.
 */
package com.brilalia.game.binh;

final class RefreshTableThirdRunnable implements Runnable {
	private PlayingTableBinh table;

	RefreshTableThirdRunnable(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void run() {
		table.refreshTable();
	}
}
