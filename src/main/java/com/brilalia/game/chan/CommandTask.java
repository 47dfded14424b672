/*
 * Runnable that reads the cmd field of a JSON message and hands it to the current table's
 * handleCommand; a missing cmd key raises JSONException, which is only printed.
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class CommandTask implements Runnable {
    private final JSONObject message;

    CommandTask(JSONObject message) {
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            String command = message.getString("cmd");
            ChanDispatcher.currentTable().handleCommand(command);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
