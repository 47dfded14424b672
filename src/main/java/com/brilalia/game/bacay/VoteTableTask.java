/*
 * Applies the data of a vote event on the UI thread by passing its N, M, Id, T, AG and V fields to
 * setupTable; a missing field skips the setup.
 */
package com.brilalia.game.bacay;

import org.json.JSONException;
import org.json.JSONObject;

final class VoteTableTask implements Runnable {

    private final JSONObject data;

    VoteTableTask(JSONObject data) {
        this.data = data;
    }

    @Override
    public final void run() {
        try
        {
        	TableEventHandler.getPlayingTable().setupTable(data.getString("N"), data.getInt("M"), data.getInt("Id"),data.getInt("T"),data.getInt("AG"),data.getInt("V"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
