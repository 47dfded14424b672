package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

/** Sends an invite request to the server. */
final class InviteRequestTask implements Runnable {
    private InviteClickListener parent;

    /**
     * Instantiates a new invite request task.
     * 
     * @param parent
     *            the parent
     */
    InviteRequestTask(InviteClickListener parent) {
	super();
	this.parent = parent;
    }

    @Override
    public void run() {
	try {
	    // Request fields: event "ivp", type 0, and the table's current stake as "AG".
	    JSONObject serviceRequest = new JSONObject();
	    serviceRequest = new JSONObject();
	    serviceRequest.put("evt", "ivp");
	    serviceRequest.put("T", 0);
	    serviceRequest.put("AG", this.parent.table.stake);
	    GameClient.getInstance().sendServiceRequest(serviceRequest.toString());
	} catch (final JSONException e) {
	    e.printStackTrace();
	}
    }

}
