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
	public void onSingleClick(View v) {
		BacayTable.sendPing();
		table.setFlip(table.flipButton, false);
		table.setFlip(table.takeButton, false);
		// Assumes the current player holds at least three cards.
		for (int i = 0; i < 3; i++) { // hand card
			table.cardViews[0][i].setImageResource(BacayTableManager
					.getInstance().getCurrentPlayer().cards[i].getImageResource());
		}
	}
}
