/*
 * Each run calls the table's thirdAction with the fixed index and then increments
 * thirdActionCount.
 */
package com.brilalia.game.binh;

final class ThirdActionRunnable implements Runnable {
	private PlayingTableBinh table;
	private final int index;

	ThirdActionRunnable(PlayingTableBinh playingTableBinh, int i) {
		this.table = playingTableBinh;
		this.index = i;

	}

	@Override
	public void run() {
		table.thirdAction(index);
		table.thirdActionCount++;
	}
}
