/*
 * Sends the player's chosen cards on click as a JSON object with evt fg and array S, logged under
 * dc. Each entry is the stored integer plus one, so a list [0, 5] is sent as [1, 6].
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.common.logging.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gửi thông tin người chơi muốn đánh bộ bài này.
 * 
 */
final class SendCardsClickListener implements View.OnClickListener {
	SendCardsClickListener(OwnSeatController c, List cl) {
		// The list itself is stored, so its contents at click time are what gets sent; the
		// controller is not kept.
		cardList = cl;
	}

	/** Các quân người chơi muốn đánh */
	private final List cardList;

	@Override
	public final void onClick(View v) {
		try {
			JSONArray cards = new JSONArray();
			for (Integer i : (List<Integer>) cardList) {
				cards.put((i.intValue() + 1));
			}
			JSONObject data = new JSONObject();
			data.put("evt", "fg");
			data.put("S", cards);
			Logger.log(3, "dc", data.toString());
			GameClient.getInstance().sendGameData(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
