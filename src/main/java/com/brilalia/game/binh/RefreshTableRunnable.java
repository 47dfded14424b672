/*
 * Runnable wrapper that calls refreshTable on the stored table each time it runs.
 */
package com.brilalia.game.binh;

final class RefreshTableRunnable implements Runnable {
	private PlayingTableBinh table;

	RefreshTableRunnable(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void run() {
		table.refreshTable();
	}
}
