package com.welvovex.game;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {"evt":"ivp","T":0,"AG":stake} and sends it as a service request string.
 */
final class IvpRetrySendTask implements Runnable {

	private IvpRetryClickListener owner;

    IvpRetrySendTask(IvpRetryClickListener c3quyXY4wActivity)
    {
        this.owner = c3quyXY4wActivity;
    }

    @Override
    public final void run()
    {
        try
        {
	        JSONObject json = new JSONObject();
	        json.put("evt", "ivp");
			json.put("T", 0);
			// The stake is read on the worker thread when the task runs.
			json.put("AG", this.owner.activity.controller.bet);
			GameClient.getInstance().sendServiceRequest(json.toString());
        }
        catch (final JSONException e)
        {
            e.printStackTrace();
        }
    }
}
