/*
 * Runnable that parses the message's data string as a nested JSON object, then either updates the
 * table's properties or forwards a command.
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class GameInfoTask implements Runnable {
    private final JSONObject message;

    GameInfoTask(JSONObject jSONObject) {
        message = jSONObject;
    }

    @Override
    public final void run() {
        try {
            JSONObject data = new JSONObject(message.getString("data"));
            // An M of -1 selects the command branch, whose A string goes to handleCommand; any
            // other M goes with V, AG, T, G and F to updateTableProps.
            if (data.getInt("M") != -1) {
                ChanDispatcher.currentTable().updateTableProps(data.getInt("M"),
                        data.getInt("V"), data.getInt("AG"),
                        data.getInt("T"), data.getInt("G"),
                        data.getInt("F"));
            } else
                ChanDispatcher.currentTable().handleCommand(data.getString("A"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
