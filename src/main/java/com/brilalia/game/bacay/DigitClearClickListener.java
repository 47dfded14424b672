/*
 * Resets the option dialog's bet amount to 0 and shows the formatted zero in its text field.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.brilalia.util.MoneyFormat;

final class DigitClearClickListener extends BaseClickListener {
	private OptionMenuDialog owner;
	DigitClearClickListener(final OptionMenuDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void handleClick(final View view) {
		this.owner.betAmount = 0;
		this.owner.betValueText.setText(MoneyFormat.format(this.owner.betAmount));
	}
}
