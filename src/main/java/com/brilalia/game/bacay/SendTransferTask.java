/*
 * Sends event "3" for a side transfer. BorderDialogListener starts it through
 * BacayTable.transferChips, which runs it on its own thread.
 */
package com.brilalia.game.bacay;

import com.brilalia.handler.GameClient;
import org.json.JSONException;
import org.json.JSONObject;

final class SendTransferTask implements Runnable {

    private BacayTable mac;
    private final String player;
    private final int amount;

    SendTransferTask(BacayTable mac, String player, int amount) {
        this.mac = mac;
        this.player = player;
        this.amount = amount;
    }

    @Override
    public final void run() {
        JSONObject jjj = new JSONObject();

        try {
            jjj.put("evt", "3");
            // Unlike events "1" and "2", here N holds the other player and NN holds this player's
            // own display name.
            jjj.put("N", player);
            jjj.put("NN", this.mac.getDisplayName());
            jjj.put("M", amount);
            GameClient.getInstance().sendGameData(jjj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
