/*
 * Appends one keypad digit to the option dialog's bet amount and refreshes its text.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;
import com.brilalia.util.MoneyFormat;

final class DigitAppendClickListener extends BaseClickListener {
	private final int digit;
	private OptionMenuDialog owner;

	DigitAppendClickListener(final OptionMenuDialog owner, final int digit) {
		this.owner = owner;
		this.digit = digit;
	}

	@Override
	public final void handleClick(final View view) {
		// Digits are taken only below 100,000,000, so the largest reachable amount is 999,999,999;
		// e.g. 1234 with digit 5 becomes 12345.
		if (this.owner.betAmount < 100000000) {
			this.owner.betAmount = this.owner.betAmount * 10 + this.digit;
			this.owner.betValueText.setText(MoneyFormat.format(this.owner.betAmount));
		}
	}
}
