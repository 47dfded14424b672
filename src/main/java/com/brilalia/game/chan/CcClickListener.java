/*
 * On each click, logs a JSON event whose "evt" is "cc" to Crashlytics at priority 3 (Log.DEBUG),
 * then sends the same object as game data.
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class CcClickListener implements android.view.View.OnClickListener {
	CcClickListener(OwnSeatController ownseatcontroller) {
	}
	public final void onClick(View view) {
		try {
			JSONObject jsonobject = new JSONObject();
			jsonobject.put("evt", "cc");
			com.crashlytics.android.Crashlytics.log(3, "cc", jsonobject.toString());
			GameClient.getInstance().sendGameData(jsonobject);
		} catch (JSONException e) {
			// If building the JSON fails, nothing is logged or sent.
			e.printStackTrace();
		}
	}
}
