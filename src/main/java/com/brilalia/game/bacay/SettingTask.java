/*
 * Applies a setting event on the UI thread by passing the M, V, AG and T fields to updateSettings
 * of the current table; a missing field skips the update.
 */
package com.brilalia.game.bacay;

import org.json.JSONException;
import org.json.JSONObject;

final class SettingTask implements Runnable {

    private final JSONObject data;

    SettingTask(JSONObject data) {
        this.data = data;
    }


    @Override
    public final void run() {
        try
        {
        	TableEventHandler.getPlayingTable().updateSettings(data.getInt("M"), data.getInt("V"), data.getInt("AG"), data.getInt("T"));
        } catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
