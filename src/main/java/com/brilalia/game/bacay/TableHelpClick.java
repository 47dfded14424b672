/*
 * Sends the start-game request on each click; the table argument is not stored.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class TableHelpClick extends BaseClickListener {

	TableHelpClick(PlayingTableBacay table) {
	}

	@Override
	public void handleClick(View view) {
		BacayTable.sendStartGame();
	}

}
