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
            // A name with no seat is skipped; otherwise M is
            // added to that seat's money.
            String name = message.getString("N");
            if (ChanDispatcher.currentTable().findPlayer(name) != null) {
                ChanDispatcher.currentTable().findPlayer(name)
                        .addMoney(message.getInt("M"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
