/*
 * Sends a game event with "evt" set to "ktable" and "Name" set to the given player name, through
 * the shared GameClient, whenever the task is run.
 */
package com.brilalia.game.binh;

import org.json.JSONException;
import org.json.JSONObject;

final class KickTableTask implements Runnable {
	private final String playerName;

	KickTableTask(BinhGame binhgame, String s) {
		playerName = s;
	}
	public final void run() {
		try {
			JSONObject jsondata = new JSONObject();
			jsondata.put("evt", "ktable");
			jsondata.put("Name", playerName);
			com.brilalia.handler.GameClient.getInstance().sendGameData(jsondata);
		} catch (JSONException e) {
			// A JSON error only prints the trace, and nothing is sent.
			e.printStackTrace();
		}
	}

}
