/*
 * Runnable that sends a ktable event naming a player to the game server; LiengGameLogic.kickPlayer
 * runs it on a new thread, so the send happens off the caller's thread.
 */
package com.brilalia.game.lieng;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class KickPlayerTask implements Runnable {
    private final String name;

    KickPlayerTask(LiengGameLogic LiengGameLogic, String name) {
        this.name = name;
    }

    @Override
    public final void run() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("evt", "ktable");
            jSONObject.put("Name", name);
            GameClient.getInstance().sendGameData(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
