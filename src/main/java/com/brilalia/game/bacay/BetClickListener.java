/*
 * Places a bet of exactly the table stake through the owning option dialog.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class BetClickListener extends BaseClickListener {
	private OptionMenuDialog owner;

	BetClickListener(final OptionMenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(final View view) {
		this.owner.placeBet(this.owner.table.stake);
	}
}
