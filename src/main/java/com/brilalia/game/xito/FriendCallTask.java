/*
 * Runnable that sends a JSON game event with evt "fc" and the card value under "C" through
 * GameClient; a JSONException is only printed, and the session argument is not kept.
 */
package com.brilalia.game.xito;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class FriendCallTask implements Runnable {

	private final int friendCallCard;

	FriendCallTask(XitoSession ppx, int friendCallCard) {
		this.friendCallCard = friendCallCard;
	}

	@Override
	public final void run() {
		JSONObject data;
		try {

			data = new JSONObject();
			data.put("evt", "fc");
			data.put("C", friendCallCard);
			GameClient.getInstance().sendGameData(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
