/*
 * Sends an invite request through GameClient as JSON with evt ivp, T 0 and AG taken from the
 * table's tableValue, on the thread that InviteButtonListener starts.
 */
package com.brilalia.game.binh;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

final class SendInviteRunnable implements Runnable{
	private InviteButtonListener listener;
	
	SendInviteRunnable(final InviteButtonListener listener){
		this.listener=listener;
	}
	
	@Override
	public final void run(){
		try {
			final JSONObject request = new JSONObject();
			final JSONObject req = new JSONObject();
			req.put("evt","ivp");
			req.put("T", 0);
			req.put("AG", listener.table.tableValue);
			GameClient.getInstance().sendServiceRequest(req.toString());
			
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
	}
}
