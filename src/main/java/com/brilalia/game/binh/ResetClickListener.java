/*
 * Forwards every click to the table's onResetClick, so the reset behaviour lives in
 * PlayingTableBinh.
 */
package com.brilalia.game.binh;

import android.view.View;

final class ResetClickListener implements android.view.View.OnClickListener{
	private PlayingTableBinh table;

	ResetClickListener(PlayingTableBinh table){
		this.table=table;
	};

	@Override
	public final void onClick(final View v){
		table.onResetClick();
	}
}
