/*
 * Counts down five seconds on the player's choice dialog. If the dialog is still showing when time
 * runs out, it closes the dialog, shows the drop button, hides the arrange button and sends an
 * "autod" event to the server.
 */
package com.brilalia.game.tala;

import android.os.CountDownTimer;
import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class AutoDiscardTimer extends CountDownTimer {

	private PlayerSeat2 table;

	AutoDiscardTimer(PlayerSeat2 playerSeat2, long millisInFuture, long countDownInterval) {
		// Duration and interval are both fixed at 5000 ms here, so onFinish runs 5 s after
		// start().
		super(5000, 5000);
		table = playerSeat2;
	}

	@Override
	public final void onFinish() {
		// If the dialog was already dismissed, nothing is changed and nothing is sent.
		if (table.choiceDialog.isShowing()) {
			table.choiceDialog.dismiss();
			table.dropButton.setVisibility(View.VISIBLE);
			table.arrangeButton.setVisibility(View.GONE);

			JSONObject authObj = new JSONObject();
			try {
				authObj.put("evt", "autod");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			GameClient.getInstance().sendGameData(authObj);
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}

}
