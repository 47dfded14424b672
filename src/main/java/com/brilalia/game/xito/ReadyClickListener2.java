/*
 * A click listener that passes every click to the table's onReadyClick and ignores which view was
 * clicked.
 */
package com.brilalia.game.xito;

import android.view.View;

final class ReadyClickListener2 implements View.OnClickListener {
	private PlayingTableXito table;
	ReadyClickListener2(PlayingTableXito tataPlayGameTable) {
		this.table = tataPlayGameTable;
	}
	
	@Override
	public void onClick(View arg0) {
		table.onReadyClick();
	}
}
