/*
 * Each run calls the table's playerAction with the fixed index and then bumps playerActionCount.
 */
package com.brilalia.game.binh;

final class PlayerActionRunnable implements Runnable {
	private PlayingTableBinh table;
	private final int index;

	PlayerActionRunnable(PlayingTableBinh playingTableBinh, int i) {
		this.table = playingTableBinh;
		this.index = i;
	}

	@Override
	public void run() {
		table.playerAction(index);
		table.playerActionCount++;
	}
}
