/*
 * Sends an auto-play request on click: a JSON object with evt set to autoX, logged at level 3 and
 * passed to the shared GameClient.
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.common.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gửi thông tin, yêu cầu về việc tự đánh bài.
 * 
 */
final class AutoPlayClickListener implements View.OnClickListener {
	/**
	 * The controller argument is not kept.
	 */
	AutoPlayClickListener(OwnSeatController c) {
	}

	@Override
	public final void onClick(View v) {
		try {
			JSONObject data = new JSONObject();
			data.put("evt", "autoX");
			Logger.log(3, "autoX", data.toString());
			GameClient.getInstance().sendGameData(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
