package com.welvovex.game;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

/**
 * Sends a "cc" event, hides the table's first button and stops its blinking, then clears the
 * table's selection after sending.
 */
final class ConfirmClickListener implements View.OnClickListener
{
	private XocDiaTable table;

	ConfirmClickListener(final XocDiaTable table)
	{
		this.table = table;
	}

	@Override
	public final void onClick(final View v)
	{
		final JSONObject data = new JSONObject();

		try
		{
			data.put("evt", "cc");

			// The button is hidden only if the put above succeeded, but the request is sent either
			// way.
			table.firstButton.setVisibility(View.INVISIBLE);
			table.firstButton.stopBlink();
		}
		catch (final JSONException ex)
		{
			ex.printStackTrace();
		}

		GameClient.getInstance().sendGameData(data);
		table.clearSelection();
	}

}
