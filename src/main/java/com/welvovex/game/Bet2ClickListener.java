/*
 * Places a stake of the table's selected coin on bet slot 2 after three checks, each of which
 * shows its own toast. It is disabled when built with isDisabled, it requires the activity to be
 * busy, and it requires enough coins.
 */
package com.welvovex.game;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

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
			this.table.table.activity.showToast(
				this.table.table.activity.getString(R.string.c3_xocdia_error2));
		}
		else if (!this.table.table.activity.busy)
		{
			this.table.table.activity.showToast(
				this.table.table.activity.getString(R.string.c3_xocdia_error1));
		}
		else if (this.table.table.mySeat.coins < this.table.selectedCoin)
		{
			this.table.table.activity.showToast(
				this.table.table.activity.getString(R.string.c3_rl_error1));
		}
		else
		{
			this.table.table.activity.placeChip(
				this.table.table.mySeat,
				2,
				this.table.selectedCoin);

			// Slot "2" here matches the 2 passed to placeChip above.
			XocDiaTable.sendBet("2", "" + this.table.selectedCoin);
		}
	}
}
