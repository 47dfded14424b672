/*
 * On click, sends a fixed JSON game message with sam set to 1 and evt "asam". A JSONException is
 * only printed, and the object built so far is still sent.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class DialogClickListener implements View.OnClickListener {

	DialogClickListener(GameActivity c3xocdiaLangquatActivity) {
	}

	@Override
	public final void onClick(final View view) {
		final JSONObject json = new JSONObject();
		try {
			json.put("sam", 1);
			json.put("evt", "asam");
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(json);
	}
}
