/*
 * On HomeOption52Fun it resets the screen and dismisses its rename dialog. Then, on every screen,
 * it sends a service request {"evt":"GIBD"} through GameClient. JSON errors are only printed.
 */
package com.brilalia.handler;

import com.welvovex.ui.fun52.HomeOption52Fun;
import com.welvovex.ui.langquat.BaseGameActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class SendGiftBonusTask implements Runnable {

	@Override
	public final void run() {

		BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
		if (baseGameActivity instanceof HomeOption52Fun) {
			((HomeOption52Fun) baseGameActivity).reset();
			baseGameActivity.renameDialog.dismiss();
		}
		JSONObject cmd = new JSONObject();
		try {
			cmd.put("evt", "GIBD");
			GameClient.getInstance().sendServiceRequest(cmd.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
