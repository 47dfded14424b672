package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class PlayerActionTask implements Runnable {
    private final JSONObject message;

    PlayerActionTask(JSONObject jSONObject) {
        message = jSONObject;
    }

    @Override
    public final void run() {
        try {
            // A name with no seat is skipped; otherwise M is added to that seat's money.
            PlayerSeat player = ChanDispatcher.currentTable().findPlayer(message.getString("N"));
            if (player != null) {
                player.addMoney(message.getInt("M"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
