/*
 * Each run calls updateSlot on the table with the fixed index and then increments updateSlotCount.
 */
package com.brilalia.game.binh;

final class UpdateSlotRunnable implements Runnable {
	private PlayingTableBinh table;
	private final int index;

	UpdateSlotRunnable(PlayingTableBinh playingTableBinh, int i) {
		this.table = playingTableBinh;
		this.index = i;
	}

	@Override
	public void run() {
		table.updateSlot(index);
		table.updateSlotCount++;
	}
}
