/*
 * Builds a JSON request with evt "ivp" and fields T and AG both 0, and passes its text to the game
 * client; it runs on the thread InviteClickListener starts.
 */
package com.brilalia.game.lieng;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

final class SendInviteTask
    implements Runnable
{

    SendInviteTask(InviteClickListener inviteclicklistener)
    {
        inc = inviteclicklistener;
    }

    public final void run()
    {
        try
        {
            new JSONObject();
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("evt", "ivp");
            jsonobject.put("T", 0);
            jsonobject.put("AG", 0);
            GameClient.getInstance().sendServiceRequest(jsonobject.toString());
        }
        catch(JSONException jsonexception)
        {
            // A JSON error is only printed, so nothing is sent.
            jsonexception.printStackTrace();
        }
    }

    private InviteClickListener inc;
}
