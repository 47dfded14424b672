/*
 * Same flow for slot 5: a rejected click shows one of three toasts, and an accepted one places a
 * chip of selectedCoin and sends it.
 */
package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class Bet5ClickListener implements View.OnClickListener
{
	private final boolean invalid;
    private XocDiaTable owner;

    Bet5ClickListener(XocDiaTable owner, final boolean invalid) {
        this.owner = owner;
		this.invalid = invalid;
	}
	@Override
	public void onClick(View v) {
		// This is checked first, so an invalid listener never looks at busy or coins.
		if (this.invalid) {
            this.owner.table.activity.showToast(this.owner.table.activity.getString(R.string.c3_xocdia_error2));
		} else {
            if (this.owner.table.activity.busy) {
                if (this.owner.table.mySeat.coins < this.owner.selectedCoin) {
                    this.owner.table.activity.showToast(this.owner.table.activity.getString(R.string.c3_rl_error1));
                } else {
                    this.owner.table.activity.placeChip(this.owner.table.mySeat, 5, this.owner.selectedCoin);
                    // The amount goes out as a decimal string built by concatenation; for example,
                    // a selectedCoin of 1000 becomes "1000".
                    this.owner.sendBet("5", "" + this.owner.selectedCoin);
                }
            } else {
                this.owner.table.activity.showToast(this.owner.table.activity.getString(R.string.c3_xocdia_error1));
            }
        }
	}
}
