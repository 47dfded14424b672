/*
 * Carries the parsed data of a table-creation event. When run on the UI thread it passes the N, M,
 * Id, T, AG and V fields to setupTable of the current table; a missing field means the table is
 * not set up.
 */
package com.brilalia.game.bacay;

import org.json.JSONException;
import org.json.JSONObject;

final class CreateTableTask implements Runnable {

    private final JSONObject data;

    CreateTableTask(JSONObject data) {
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            //Bat dau tao ban.
            TableEventHandler.getPlayingTable().setupTable(data.getString("N"), data.getInt("M"), data.getInt("Id"), data.getInt("T"), data.getInt("AG"), data.getInt("V"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
