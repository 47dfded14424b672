/*
 * Bets a multiple of the table stake: six times in bienGioiMode, otherwise three times, e.g. stake
 * 500 gives 3000 or 1500.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class TripleBetClickListener extends BaseClickListener {
	private OptionMenuDialog owner;

	TripleBetClickListener(final OptionMenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(final View view) {
		if (this.owner.bienGioiMode) {
			this.owner.placeBet(this.owner.table.stake * 6);
		} else {
			this.owner.placeBet(this.owner.table.stake * 3);
		}
	}
}
