/*
 * Each click opens the table's stake dialog through the table activity.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class TableLeaveClick extends BaseClickListener {
	private PlayingTableBacay table;

	TableLeaveClick(PlayingTableBacay table) {
		this.table = table;
	}

	@Override
	public void handleClick(View view) {
		table.showStakeDialog();
	}
}
