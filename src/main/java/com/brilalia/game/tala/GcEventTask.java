/*
 * Sends a gc1 event to the server, carrying the given JSON array under Arr, after logging the same
 * payload to Crashlytics at priority 3, which is Android's debug level.
 */
package com.brilalia.game.tala;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

final class GcEventTask implements Runnable {

    private final JSONArray arrayData;

	GcEventTask(PlayerSeat2 playerseat2, JSONArray jsonarray) {
		arrayData = jsonarray;
	}
	
	public final void run() {
        try
        {
            // If building the payload fails, the error is printed and both the log and the send
            // are skipped.
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("evt", "gc1");
            jsonobject.put("Arr", arrayData);
            com.crashlytics.android.Crashlytics.log(3, "gc1", jsonobject.toString());
            GameClient.getInstance().sendGameData(jsonobject);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
	}
}
