/*
 * Hides the tapped view and the bg_cuocu view, and removes the tapped view's listener so a repeat
 * tap does nothing.
 */
package com.brilalia.game.chan;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class HideBetClick implements View.OnClickListener {

	private PlayerSeat table;

	HideBetClick(final PlayerSeat table) {
		this.table = table;
	}

	@Override
	public final void onClick(View v) {
		v.setOnClickListener(null);
		v.setVisibility(View.GONE);
		table.table.findViewById(R.id.bg_cuocu).setVisibility(View.GONE);
	}

}
