/*
 * Cancels any running countdown, which also hides its text, then sends the ready signal.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class TableActionClick extends BaseClickListener {
	private PlayingTableBacay table;

	TableActionClick(PlayingTableBacay table) {
		this.table = table;
	}

	@Override
	public void handleClick(View v) {
		if (table.countdownTask != null) {
			table.countdownTask.cancel();
		}
		BacayTable.sendReady();
	}

}
