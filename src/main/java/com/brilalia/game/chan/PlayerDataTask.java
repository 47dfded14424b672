/*
 * Runnable that finds the seat named in the message's Name field and, when Data is non-empty,
 * shows that text as the seat's chat; an unknown name does nothing.
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class PlayerDataTask implements Runnable {
    private final JSONObject message;

    PlayerDataTask(JSONObject jSONObject) {
        this.message = jSONObject;
    }

    @Override
    public final void run() {
        try {
            PlayerSeat seat = ChanDispatcher.currentTable().findPlayer(message.getString("Name"));
            if (seat == null) return;

            // An empty Data string takes the other branch; a missing key there raises
            // JSONException, which is only printed.
            if (message.getString("Data").length() > 0) {
                seat.showChat(message.getString("Data"));
            } else {
                message.getString("NName");
                message.getString("T");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
