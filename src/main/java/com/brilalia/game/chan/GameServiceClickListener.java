/*
 * Sends a ping through the shared GameClient on every click, whatever view was clicked.
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.handler.GameClient;

final class GameServiceClickListener implements View.OnClickListener {
	private PlayingTableChan table;

	GameServiceClickListener(PlayingTableChan playingtable) {
		table = playingtable;
	}
	public final void onClick(View view) {
		OwnSeatController ownseatcontroller = table.myPlayer;
		GameClient.getInstance().sendPing();
	}
}
