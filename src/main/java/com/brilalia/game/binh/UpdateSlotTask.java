/*
 * On each timer firing, the table's updateSlotRunnable is posted to the table's handler and a line
 * is printed to standard output.
 */
package com.brilalia.game.binh;

import java.util.TimerTask;

final class UpdateSlotTask extends TimerTask {
	private PlayingTableBinh table;

	UpdateSlotTask(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void run() {
		table.handler.post(table.updateSlotRunnable);
		System.out.println("cc");
	}
}
