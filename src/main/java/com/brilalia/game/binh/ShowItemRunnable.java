/*
 * Each run calls the table's showItem with the fixed index and then increments showItemCount.
 */
package com.brilalia.game.binh;

final class ShowItemRunnable implements Runnable {
	private PlayingTableBinh table;
	private final int index;

	ShowItemRunnable(PlayingTableBinh playingTableBinh, int i) {
		this.table = playingTableBinh;
		this.index = i;
	}

	@Override
	public void run() {
		table.showItem(index);
		table.showItemCount++;
	}
}
