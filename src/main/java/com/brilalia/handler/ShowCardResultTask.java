/*
 * Shows the "Cmd" string as the system message. If that text contains "thẻ cào", "100%" or "50%",
 * it also sets LQ.loggedIn and stores the whole text in LQ.accountName.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;

import org.json.JSONException;
import org.json.JSONObject;

final class ShowCardResultTask implements Runnable {

	ShowCardResultTask(JSONObject json) {
		this.json = json;
	}

	final JSONObject json;

	@Override
	public final void run() {
		try {
			String message = json.getString("Cmd");
			BaseGameActivity.getInstance().setSystemMessage(message);

			if (message.contains("thẻ cào") || message.contains("100%")
					|| message.contains("50%")) {
				LQ.loggedIn = true;
				LQ.accountName = message;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
