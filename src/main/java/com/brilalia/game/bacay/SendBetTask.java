/*
 * Sends event "1" with this player's name as N, the target player as NN and the amount as M;
 * BacayTable.sendBet starts it on a new thread.
 */
package com.brilalia.game.bacay;

import com.brilalia.handler.GameClient;
import org.json.JSONException;
import org.json.JSONObject;

final class SendBetTask implements Runnable {
    private BacayTable mac;
    private final String player;
    private final int cards;

    SendBetTask(BacayTable mac2, String player, int cards) {
        this.mac = mac2;
        this.player = player;
        this.cards = cards;
    }

    @Override
    public final void run() {

        JSONObject jjj = new JSONObject();
        try {
            jjj.put("evt", "1");
            // The sender name is read when the task runs, not when it is created.
            jjj.put("N", this.mac.getDisplayName());
            jjj.put("NN", player);
            jjj.put("M", cards);
            GameClient.getInstance().sendGameData(jjj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
