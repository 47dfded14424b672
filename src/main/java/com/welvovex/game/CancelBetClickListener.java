/*
 * Cancels bets for the table. With cancelSell it only sends cancelsell. Otherwise, unconfirmed
 * bets are refunded locally with no server message, and confirmed bets are withdrawn by sending an
 * unbet request.
 */
package com.welvovex.game;

import android.view.View;

import org.json.JSONObject;

import com.brilalia.handler.GameClient;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CancelBetClickListener implements View.OnClickListener
{
	private XocDiaTable table;
	private final boolean cancelSell;

	CancelBetClickListener(XocDiaTable table, boolean cancelSell)
	{
		this.table = table;
		this.cancelSell = cancelSell;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.cancelSell)
		{
			try
			{
				final JSONObject data = new JSONObject();
				data.put("evt", "cancelsell");
				GameClient.getInstance().sendGameData(data);
			}
			catch (final Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else if (table.placedBets.isEmpty())
		{
			table.table.activity.showToast(
				table.table.activity.getString(R.string.c3_rl_error2));
		}
		else
		{
			// Before confirmation, the stakes exist only on this client, so they are summed back
			// into table.coins. For example, {"1":"500","2":"200"} adds 700, the money label is
			// refreshed and the chips are collected.
			if (!table.betConfirmed)
			{
				int amount = 0;
				for (final String key : table.placedBets.keySet())
				{
					if (table.placedBets.containsKey(key))
					{
						amount += Integer.parseInt(table.placedBets.get(key));
					}
				}

				table.coins += amount;
				table.moneyView.setText(MoneyFormat.format(table.coins));

				table.table.activity.collectChips(
					table);
			}
			else
			{
				try
				{
					final JSONObject data = new JSONObject();
					data.put("evt", "unbet");
					// N is always 0 in this request.
					data.put("N", 0);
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
