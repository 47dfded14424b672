/*
 * Runs on the worker thread that InviteClickListener2 starts and sends one invite request: event
 * ivp, T set to 1, the player's Id as OID and the adapter's stake as AG. If Id is missing, the
 * exception is printed and nothing is sent.
 */
package com.welvovex.game;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class InviteTask implements Runnable
{
    private InviteClickListener2 listener;
	private final JSONObject invite;

    InviteTask(InviteClickListener2 listener2, JSONObject jsonobject)
    {
        listener = listener2;
        invite = jsonobject;
    }

    @Override
    public final void run()
    {
        try
        {
            JSONObject request = new JSONObject();
            request.put("evt", "ivp");
            request.put("T", 1);
            request.put("OID", invite.getInt("Id"));
            request.put("AG", listener.adapter.stake);
            GameClient.getInstance().sendServiceRequest(request.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
