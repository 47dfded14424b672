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
            // findSeat's result is dereferenced directly, so a name with no seat fails here; M is
            // added to that seat's money.
            ChanDispatcher.currentTable().findPlayer(message.getString("N"))
                    .addMoney(message.getInt("M"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
