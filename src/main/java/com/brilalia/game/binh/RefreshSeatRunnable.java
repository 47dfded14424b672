/*
 * Updates the table's levelView from the stored player's points. Only the five server types listed
 * get the update; for any other server type a run does nothing.
 */
package com.brilalia.game.binh;

import com.zenvevan.LQ;
import com.zenvevan.GameType;

final class RefreshSeatRunnable implements Runnable {
	private PlayingTableBinh table;
	private final BinhGame player;

	RefreshSeatRunnable(PlayingTableBinh playingTableBinh, BinhGame p) {
		this.table = playingTableBinh;
		this.player = p;
	}

	@Override
	public void run() {
		// LQ.serverType is read at run time, not at construction.
		if (LQ.serverType == GameType.langquat
				|| LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.fun52
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3gold)
			table.updateLevel(player.getPoints(),
					table.levelView);
	}
}
