/*
 * Shows the "Cmd" string of the payload as a system message on the current activity; if the key is
 * missing, only the stack trace is printed.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class CmdMessageTask implements Runnable {

	CmdMessageTask(JSONObject json) {
		this.json = json;
	}

	final JSONObject json;

	@Override
	public final void run() {
		try {
			String message = json.getString("Cmd");
			BaseGameActivity.getInstance().showSystemMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
