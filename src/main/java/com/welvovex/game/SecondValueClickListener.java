/*
 * Sends the "fc" game event with C set to values[1], mirroring the first-value listener. The array
 * needs at least two entries, or the click throws before anything is sent.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class SecondValueClickListener implements View.OnClickListener {

    private final int[] values;

    SecondValueClickListener(GameActivity c3xocdiaLangquatActivity, int[] values) {
        this.values = values;
    }

    @Override
    public final void onClick(final View view) {
        final JSONObject json = new JSONObject();
        try {
            json.put("evt", "fc");
            json.put("C", values[1]);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        GameClient.getInstance().sendGameData(json);
    }
}
