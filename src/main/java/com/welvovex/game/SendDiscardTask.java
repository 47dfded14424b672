/*
 * Sends the given card array to the server as a "dc" event, first logging the JSON through
 * Crashlytics at level 3.
 */
package com.welvovex.game;

import com.crashlytics.android.Crashlytics;
import com.brilalia.handler.GameClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendDiscardTask implements Runnable {
	private final JSONArray cards;

	SendDiscardTask(final XocDiaTable owner, final JSONArray cards) {
		this.cards = cards;
	}

	@Override
	public final void run() {
		try {
			final JSONObject json = new JSONObject();
			json.put("evt", "dc");
			json.put("Arr", this.cards);
			Crashlytics.log(3, "dc", json.toString());
			GameClient.getInstance().sendGameData(json);
		} catch(JSONException e) {
			e.printStackTrace();
		}
	}
}
