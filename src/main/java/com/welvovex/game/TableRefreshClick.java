/*
 * Click handler that sends a game event holding only evt rtable; if the put throws, the trace is
 * printed and the empty object is still sent.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class TableRefreshClick implements View.OnClickListener {
    TableRefreshClick(GameActivity activity) {
    }

    @Override
    public final void onClick(View view) {
	JSONObject jsonData = new JSONObject();
	try {
	    jsonData.put("evt", "rtable");
	} catch (JSONException jsonException) {
	    jsonException.printStackTrace();
	}
	GameClient.getInstance().sendGameData(jsonData);
    }
}
