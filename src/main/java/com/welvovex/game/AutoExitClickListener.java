/*
 * Sends an auto-exit request for game ids 8008, 8010 and 8013, and a plain ping for any other
 * game, when its view is clicked.
 */
package com.welvovex.game;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;
import com.zenvevan.GameManager;

final class AutoExitClickListener implements View.OnClickListener
{
	private GameActivity activity;

	AutoExitClickListener(GameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v)
	{
		if (GameManager.gameId == 8008 || GameManager.gameId == 8010 || GameManager.gameId == 8013)
		{
			// The seat is read here, but the request carries only the event name.
			final XocDiaTable table = activity.controller.mySeat;

			final JSONObject json = new JSONObject();

			try
			{
				json.put("evt", "autoExit");
			}
			catch (JSONException ex)
			{
				ex.printStackTrace();
			}

			// The request is sent even if the put above failed, in which case the JSON object is
			// empty.
			GameClient.getInstance().sendGameData(json);
		}
		else
		{
			GameClient.getInstance().sendPing();
		}
	}
}
