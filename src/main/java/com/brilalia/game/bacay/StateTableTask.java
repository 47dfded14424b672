/*
 * Reconfigures the current table from the data of a table-state event, run on the UI thread, using
 * the same six fields and setupTable call as the creation and vote tasks.
 */
package com.brilalia.game.bacay;

import org.json.JSONException;
import org.json.JSONObject;

final class StateTableTask implements Runnable {

    private final JSONObject data;

    StateTableTask(JSONObject data) {
        this.data = data;
    }

    @Override
    public final void run() {

        try {
            TableEventHandler.getPlayingTable().setupTable(data.getString("N"), data.getInt("M"), data.getInt("Id"), data.getInt("T"), data.getInt("AG"), data.getInt("V"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
