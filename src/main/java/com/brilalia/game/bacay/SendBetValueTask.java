/*
 * Sends the player's chosen stake as event "0" with the amount in M. BacayTable.sendBetValue runs
 * it on a new thread, and the bet dialogs call that method with the picked or typed value.
 */
package com.brilalia.game.bacay;

import com.brilalia.handler.GameClient;
import org.json.JSONException;
import org.json.JSONObject;

final class SendBetValueTask implements Runnable {

    private final int value;

    SendBetValueTask(BacayTable macTarget, int value) {
        this.value = value;
    }

    @Override
    public final void run() {

        JSONObject jjj = new JSONObject();
        try {
            jjj.put("evt", "0");
            jjj.put("M", value);
            GameClient.getInstance().sendGameData(jjj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
