/*
 * Sends an "hc" message carrying the card-index array built by SendCardsClickListener.
 */
package com.brilalia.game.tala;

import com.common.logging.Logger;
import com.brilalia.handler.GameClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendHandTask implements Runnable {

	private final JSONArray cardArray;

	SendHandTask(PlayerSeat2 playerSeat2, JSONArray arrJson2) {
		cardArray = arrJson2;
	}

	@Override
	public final void run() {
		try {
			JSONObject json = new JSONObject();
			json.put("evt", "hc");
			// The given array is nested one level inside another, so [3,7,12] goes out as
			// "Arr":[[3,7,12]].
			JSONArray jarr = new JSONArray();
			jarr.put(cardArray);
			json.put("Arr", jarr);
			Logger.log(3, "hc", json.toString());
			GameClient.getInstance().sendGameData(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
