/*
 * Each click posts one card flip to the table's UI handler, so successive clicks reveal one more
 * card at a time.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class TableRematchClick extends BaseClickListener {

	PlayingTableBacay table;

	TableRematchClick(PlayingTableBacay table) {
		this.table = table;
	}

	@Override
	public void handleClick(View v) {
		table.uiHandler.post(new RematchPoster(this));
	}

}
