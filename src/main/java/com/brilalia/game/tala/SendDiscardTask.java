/*
 * Sends the discard message {"evt":"dc","C":index} for one card using its toIndex(), logging the
 * JSON first. PlayOneCardClickListener runs it on its own thread.
 */
package com.brilalia.game.tala;

import com.common.logging.Logger;
import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class SendDiscardTask implements Runnable {

	private final CardView card;

	SendDiscardTask(PlayerSeat2 playerSeat2, CardView selectedCard) {
		card = selectedCard;
	}

	@Override
	public final void run() {
		try {
			JSONObject json = new JSONObject();
			json.put("evt", "dc");
			json.put("C", card.card.toIndex());
			Logger.log(3, "dc", json.toString());
			GameClient.getInstance().sendGameData(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
