/*
 * Drops the last digit of the bet amount by integer division, e.g. 12345 becomes 1234; at 0
 * nothing changes.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.brilalia.util.MoneyFormat;

final class DigitDeleteClickListener extends BaseClickListener {
	private OptionMenuDialog owner;
	DigitDeleteClickListener(final OptionMenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void handleClick(final View view) {
		if (this.owner.betAmount > 0) {
			this.owner.betAmount /= 10;
			this.owner.betValueText.setText(MoneyFormat.format(this.owner.betAmount));
		}
	}
}
