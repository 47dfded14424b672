/*
 * Parses the "data" string as a JSONArray and hands it to the current activity's onJsonArray. The
 * activity must implement JsonArrayListener or the cast throws; JSON errors are only printed.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.JsonArrayListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ParseJsonArrayTask implements Runnable {

	ParseJsonArrayTask(JSONObject json) {
		this.json = json;
	}

	final JSONObject json;

	@Override
	public final void run() {
		try {
			JSONArray sessions = new JSONArray(json.getString("data"));
			((JsonArrayListener) BaseGameActivity.getInstance())
					.onJsonArray(sessions);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
