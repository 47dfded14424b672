/*
 * Replaces GameParams.paramsByGame with the per-game "parr" arrays from a JSON array response.
 */
package com.zenvevan;

import com.net.http.client.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GameParamsCallback extends ResponseCallback {
	@Override
	public final void onSuccess(byte[] response) {
		// Clearing first means a bad response leaves only the items parsed before the error.
		GameParams.paramsByGame.clear();

		// Decoding uses the platform default charset.
		String data = new String(response);
		try {
			JSONArray dataArray = new JSONArray(data);
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject item = dataArray.getJSONObject(i);
				int gameId = item.getInt("gameid");
				JSONArray values = item.getJSONArray("parr");
				// A repeated gameid overwrites the earlier array.
				GameParams.paramsByGame.put(gameId, values);
			}
		} catch (JSONException e) {
		}

	}

	@Override
	public final void onFailure() {
	}
}
