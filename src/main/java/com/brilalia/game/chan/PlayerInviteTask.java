/*
 * Sends an "ivp" request with "T" set to 0 and "AG" set to the table's betAmount via
 * sendServiceRequest. It builds the same request as InviteTask but is reached through
 * PlayerInviteClickListener.
 */
package com.brilalia.game.chan;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class PlayerInviteTask implements Runnable {

	private PlayerInviteClickListener owner;

	PlayerInviteTask(PlayerInviteClickListener inviteclicklistener) {
		owner = inviteclicklistener;
	}
	public final void run() {
		try {
			JSONObject jsonobject = new JSONObject();
			jsonobject = new JSONObject();
			jsonobject.put("evt", "ivp");
			jsonobject.put("T", 0);
			jsonobject.put("AG", owner.table.betAmount);
			GameClient.getInstance().sendServiceRequest(
					jsonobject.toString());
		} catch (JSONException e) {
			// On a JSON error, the trace is printed and nothing is sent.
			e.printStackTrace();
		}
	}

}
