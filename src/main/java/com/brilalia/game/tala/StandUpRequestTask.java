package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

/** Sends an invite request to the server. */
final class StandUpRequestTask implements Runnable {
    private StandUpClickListener parent;

    /**
     * Instantiates a new stand up request task.
     * 
     * @param parent
     *            the parent
     */
    StandUpRequestTask(StandUpClickListener parent) {
	super();
	this.parent = parent;
    }

    @Override
    public void run() {
	try {
	    // Sends the same "ivp" event, type 0 and stake as the invite request does.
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
