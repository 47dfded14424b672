/*
 * Runnable that sends a "ktable" JSON event naming the player under "Name" through GameClient; a
 * JSONException is only printed, and the session argument is not kept.
 */
package com.brilalia.game.xito;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class KickTableTask implements Runnable {

	private final String name;

	KickTableTask(XitoSession ppx, String name) {
		this.name =name;
	}

	@Override
	public final void run() {
		JSONObject data;
		try {

			data = new JSONObject();
			data.put("evt", "ktable");
			data.put("Name", this.name);
			GameClient.getInstance().sendGameData(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
