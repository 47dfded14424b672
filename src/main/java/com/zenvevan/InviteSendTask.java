/*
 * Background task that sends one invite request: a JSON object with evt "ivp", T 1, the invited
 * player's Id as OID and the adapter's amount as AG, passed as a string to
 * GameClient.sendServiceRequest. If the player object has no integer Id, the exception is printed
 * and nothing is sent.
 */
package com.zenvevan;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class InviteSendTask implements Runnable {

	 private final JSONObject player;
	    private InviteButtonListener parent;
	    
	    InviteSendTask(InviteButtonListener parent, JSONObject player)
	    {
	    	this.parent = parent;
	        this.player = player;
	    }

	    @Override
	    public final void run()
	    {
	        try
	        {
	            new JSONObject();
	            final JSONObject inviteIdemRequestParametrs = new JSONObject();
	            inviteIdemRequestParametrs.put("evt", "ivp");
	            inviteIdemRequestParametrs.put("T", 1);
	            inviteIdemRequestParametrs.put("OID", player.getInt("Id"));
	            inviteIdemRequestParametrs.put("AG", parent.adapter.amount);
	            GameClient.getInstance().sendServiceRequest(inviteIdemRequestParametrs.toString());
	        }
	        catch (JSONException e)
	        {
	            e.printStackTrace();
	        }
	    }

}
