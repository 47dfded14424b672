/*
 * In sell mode it sends a single sellbet request, but only while muaCuaActive is true. Otherwise
 * it replays lastBets: it checks that there is a previous bet, that the activity is busy and that
 * the total fits the seat's coins, and then it places and sends each entry.
 */
package com.welvovex.game;

import android.view.View;

import org.json.JSONObject;

import com.brilalia.handler.GameClient;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Either sends a "sellbet" request or places the previous round's bets again (lastBets).
 */
final class BetClickListener implements View.OnClickListener
{
	private XocDiaTable table;
	private final boolean sellMode;

	BetClickListener(final XocDiaTable table, final boolean sellMode)
	{
		this.table = table;
		this.sellMode = sellMode;
	}

	@Override
	public final void onClick(final View v)
	{
		if (this.sellMode)
		{
			// When muaCuaActive is false the click does nothing at all.
			if (table.muaCuaActive)
			{
				try
				{
					final JSONObject data = new JSONObject();
					data.put("evt", "sellbet");
					GameClient.getInstance().sendGameData(data);
				}
				catch (final Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		else
		{
			// lastBets maps a bet id to an amount held as a decimal string; both are parsed with
			// Integer.parseInt.
			if (table.lastBets.isEmpty())
			{
				table.table.activity.showToast(
					table.table.activity.getString(R.string.c3_rl_error2));
			}
			else if (!table.table.activity.busy)
			{
				table.table.activity.showToast(
					table.table.activity.getString(R.string.c3_xocdia_error1));
			}
			else
			{
				// Totals every stored amount, so {"1":"500","2":"300"} gives 800. A non-numeric
				// amount throws NumberFormatException here, outside any try block.
				int amount = 0;
				for (final String betId : table.lastBets.keySet())
				{
					amount += Integer.parseInt(table.lastBets.get(betId));
				}

				// The whole replay is refused if the total exceeds the coins, so no partial rebet
				// is ever made.
				if (table.table.mySeat.coins < amount)
				{
					table.table.activity.showToast(
						table.table.activity.getString(R.string.c3_rl_error1));
				}
				else
				{
					for (final String betId : table.lastBets.keySet())
					{
						// Here amount is reused to hold the parsed bet id and count holds the
						// stake, which follows placeChip's slot-then-value order used by the
						// single-slot listeners.
						amount = Integer.parseInt(betId);
						final int count = Integer.parseInt(table.lastBets.get(betId));

						table.table.activity.placeChip(table.table.mySeat, amount, count);

						try
						{
							final JSONObject data = new JSONObject();
							data.put("evt", "bet");
							// M carries the stake as an int and N carries the bet id as the
							// original string.
							data.put("M", Integer.parseInt(table.lastBets.get(betId)));
							data.put("N", betId);
							GameClient.getInstance().sendGameData(data);
						}
						catch (final Exception ex)
						{
							ex.printStackTrace();
						}
					}
				}
			}
		}
	}
}
