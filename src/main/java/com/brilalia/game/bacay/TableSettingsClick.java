/*
 * Each click opens the settings through the static openSettings helper, passing the table this
 * listener was built with.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class TableSettingsClick extends BaseClickListener {
	private PlayingTableBacay table;

	TableSettingsClick(PlayingTableBacay table) {
		this.table = table;
	}

	@Override
	public void handleClick(View view) {
		PlayingTableBacay.openSettings(table);
	}

}
