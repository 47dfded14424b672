/*
 * Sends an "ivp" event request to the game server, with T set to 0 and AG set to the table's
 * current bet; a JSON error is only printed.
 */
package com.brilalia.game.xito;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class IvpEventSender implements Runnable {

	private SendEventClickListener listener;

	IvpEventSender(SendEventClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			JSONObject sfsobj = new JSONObject();
			JSONObject dataobj = new JSONObject();

			dataobj.put("evt", "ivp");
			dataobj.put("T", 0);
			// The bet is read through the listener's table at the moment the request is built, not
			// when the click happened.
			dataobj.put("AG", this.listener.table.tableBet);

			GameClient.getInstance().sendServiceRequest(dataobj.toString());
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}
}
