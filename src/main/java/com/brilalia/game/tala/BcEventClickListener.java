/*
 * On click, sends a bare {"evt":"bc"} event to the server through GameClient; nothing from the
 * seat or the clicked view goes into the message.
 */
package com.brilalia.game.tala;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class BcEventClickListener implements View.OnClickListener {

	private PlayerSeat2 table;

	BcEventClickListener(PlayerSeat2 playerSeat2) {
		table = playerSeat2;
	}

	@Override
	public final void onClick(View v) {
		JSONObject authObj = new JSONObject();
		try {
			authObj.put("evt", "bc");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(authObj);
	}

}
