/*
 * Forwards a click to the owning option dialog's confirmBet.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class ActionClickListener extends BaseClickListener {
	private OptionMenuDialog owner;

	ActionClickListener(final OptionMenuDialog owner) {
		this.owner = owner;
	}
	@Override
	public final void handleClick(final View view) {
		this.owner.confirmBet();
	}
}
