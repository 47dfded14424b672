/*
 * Sends a ping, runs the flip and take buttons through disableButton, and shows the faces of the
 * current player's first three cards at once.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

/**
 * reveal all
 */
final class TableDealClick extends BaseClickListener {
	private PlayingTableBacay table;

	TableDealClick(PlayingTableBacay table) {
		this.table = table;
	}

	@Override
	public void handleClick(View v) {
		BacayTable.sendPing();
		PlayingTableBacay.disableButton(table, table.flipButton, false);
		PlayingTableBacay.disableButton(table, table.takeButton, false);
		// The current player's cards array and the first row of card views each need at least
		// three entries.
		for (int i = 0; i < 3; i++) { // hand card
			table.cardViews[0][i].setImageResource(BacayTableManager
					.getInstance().getCurrentPlayer().cards[i].getImageId());
		}
	}
}
