/*
 * Each run calls refreshTable on the table given at construction.
 */
package com.brilalia.game.binh;

final class RefreshTableAltRunnable implements Runnable {
	private PlayingTableBinh table;

	RefreshTableAltRunnable(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void run() {
		table.refreshTable();
	}
}
