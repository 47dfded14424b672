/*
 * Sends one invite request for a player, running on the thread InviteClickListener starts. It
 * builds an "ivp" event with the player's "Id" and the adapter's index as "AG".
 */
package com.welvovex.game;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

final class InviteSendTask implements Runnable {
    private final JSONObject player;
    private InviteClickListener listener;

    InviteSendTask(InviteClickListener listener, JSONObject player) {
        this.listener = listener;
        this.player = player;
    }

    @Override
    public final void run() {
        try {
            JSONObject request = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("evt", "ivp");
            data.put("T", 1);
            // If the player object has no integer "Id", a JSONException is printed and no request
            // is sent.
            data.put("OID", player.getInt("Id"));
            data.put("AG", listener.adapter.index);
            GameClient.getInstance().sendServiceRequest(data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
