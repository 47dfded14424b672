/*
 * On each timer firing, the table's playerActionRunnable is posted to the table's handler, so the
 * work runs on the handler's thread.
 */
package com.brilalia.game.binh;

import java.util.TimerTask;

final class PlayerActionTask extends TimerTask {
	private PlayingTableBinh table;

	PlayerActionTask(PlayingTableBinh playingTableBinh) {
		this.table = playingTableBinh;
	}

	@Override
	public void run() {
		table.handler.post(table.playerActionRunnable);

	}
}
