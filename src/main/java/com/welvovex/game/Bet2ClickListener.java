package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Places selectedCoin on bet slot "2" after the disabled, busy and balance checks pass.
 */
final class Bet2ClickListener implements View.OnClickListener
{
	private XocDiaTable table;
	private final boolean isDisabled;

	Bet2ClickListener(final XocDiaTable table, final boolean isDisabled)
	{
		this.table = table;
		this.isDisabled = isDisabled;
	}

	@Override
	public final void onClick(final View v)
	{
		if (this.isDisabled)
		{
			this.table.seat.activity.showToast(
				this.table.seat.activity.getString(R.string.c3_xocdia_error2));
		}
		else if (!this.table.seat.activity.busy)
		{
			this.table.seat.activity.showToast(
				this.table.seat.activity.getString(R.string.c3_xocdia_error1));
		}
		else if (this.table.seat.player.coins < this.table.selectedCoin)
		{
			this.table.seat.activity.showToast(
				this.table.seat.activity.getString(R.string.c3_rl_error1));
		}
		else
		{
			this.table.seat.activity.animateChipPayout(
				this.table.seat.player,
				2,
				this.table.selectedCoin);

			XocDiaTable.sendBet("2", "" + this.table.selectedCoin);
		}
	}
}
