/*
 * Runnable that forwards the message's data string to the current table's handleCommand; a missing
 * data key raises JSONException, which is printed and ignored.
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class DataForwardTask implements Runnable {
    private final JSONObject message;

    DataForwardTask(JSONObject message) {
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            ChanDispatcher.currentTable().handleCommand(message.getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
