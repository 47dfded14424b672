/*
 * Sends an invite request through GameClient as JSON with evt ivp, T 0 and AG taken from the
 * table's menuTableValue.
 */
package com.brilalia.game.binh;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

final class SendInviteMenuRunnable implements Runnable{
	private InviteMenuListener listener;
	
	SendInviteMenuRunnable(final InviteMenuListener listener){
		this.listener=listener;
	}
	
	@Override
	public final void run(){
		try {
			final JSONObject req = new JSONObject();
			req.put("evt","ivp");
			req.put("T", 0);
			req.put("AG", listener.table.menuTableValue);
			GameClient.getInstance().sendServiceRequest(req.toString());
		} catch (JSONException e2) {
			e2.printStackTrace();
		}		
	}
}
