/*
 * On each click, prints a log line and calls the static OwnSeatController.getStackAnchor; its
 * result is discarded.
 */
package com.brilalia.game.chan;

import android.view.View;

final class ReadyClickListener implements View.OnClickListener {
	private PlayingTableChan table;

	ReadyClickListener(PlayingTableChan playingtable) {
		table = playingtable;
	}

	public final void onClick(View view) {
		System.out.println("click Ready");
		OwnSeatController ownseatcontroller = table.myPlayer;
		OwnSeatController.getStackAnchor();
	}
}
