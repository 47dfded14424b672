/*
 * Sends the heartbeat event "4" to the server; BacayTable.sendPing runs it on a new thread, so the
 * network write stays off the caller's thread.
 */
package com.brilalia.game.bacay;

import com.brilalia.handler.GameClient;
import org.json.JSONException;
import org.json.JSONObject;

final class HeartbeatTask implements Runnable {

    @Override
    public final void run() {

        JSONObject jjj = new JSONObject();
        try {
            jjj.put("evt", "4");
            GameClient.getInstance().sendGameData(jjj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
