/*
 * Sends event "2" with this player's name as N, the other player as NN and the bid as M;
 * BacayTable.raiseBet starts it on a new thread.
 */
package com.brilalia.game.bacay;

import com.brilalia.handler.GameClient;
import org.json.JSONException;
import org.json.JSONObject;

final class SendRaiseTask implements Runnable {

    private BacayTable mac;
    private final String player;
    private final int bid;

    SendRaiseTask(BacayTable mac, String player, int bid) {
        this.mac = mac;
        this.player = player;
        this.bid = bid;
    }

    @Override
    public final void run() {
        JSONObject jjj = new JSONObject();
        try {
            jjj.put("evt", "2");
            // The display name is read at run time, so it reflects the player's name when the
            // message is built.
            jjj.put("N", this.mac.getDisplayName());
            jjj.put("NN", this.player);
            jjj.put("M", this.bid);
            GameClient.getInstance().sendGameData(jjj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
