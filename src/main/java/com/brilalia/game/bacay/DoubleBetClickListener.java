/*
 * Bets a multiple of the table stake: three times in bienGioiMode, otherwise twice, e.g. stake 500
 * gives 1500 or 1000.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class DoubleBetClickListener extends BaseClickListener {
	private OptionMenuDialog owner;

	DoubleBetClickListener(final OptionMenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(final View view) {
		if (this.owner.bienGioiMode) {
			this.owner.placeBet(this.owner.table.stake * 3);
		} else {
			this.owner.placeBet(this.owner.table.stake << 1);
		}
	}
}
