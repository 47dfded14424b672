/*
 * Builds an ivp event that carries the table's stake as AG and sends it as a service request
 * through the shared game client.
 */
package com.brilalia.game.bacay;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class InviteSender implements Runnable {
	private InviteClick owner;

	InviteSender(InviteClick owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			JSONObject request = new JSONObject();
			request.put("evt", "ivp");
			request.put("T", 0);
			request.put("AG", owner.table.stake);
			GameClient.getInstance().sendServiceRequest(request.toString());
		} catch (JSONException e) {
			// A JSON error skips the send, and only a stack trace is printed.
			e.printStackTrace();
		}
	}
}
