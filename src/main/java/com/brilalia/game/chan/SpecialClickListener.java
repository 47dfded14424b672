/*
 * On each click, sends a game event whose "evt" is "sgame" through the shared GameClient.
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class SpecialClickListener implements View.OnClickListener {
	private PlayingTableChan table;

	SpecialClickListener(PlayingTableChan playingtable) {
		table = playingtable;
	}

	public final void onClick(View view) {
		OwnSeatController ownseatcontroller = table.myPlayer;
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("evt", "sgame");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The send sits outside the try, so it runs even if put threw, in which case an empty JSON
		// object is sent.
		GameClient.getInstance().sendGameData(jsonobject);
	}
}
