/*
 * Sends a single {"evt":"autoa"} game event to the server through the shared GameClient; if
 * building the JSON fails, the error is printed and nothing is sent.
 */
package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

final class AutoAEventTask implements Runnable {

	AutoAEventTask(PlayerSeat2 playerseat2) {
	}
	
	public final void run() {
        try
        {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("evt", "autoa");
            GameClient.getInstance().sendGameData(jsonobject);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
	}
}
