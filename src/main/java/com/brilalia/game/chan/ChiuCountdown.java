/*
 * Drives the local chiu countdown. Every 500 ms the fold button shows "Chíu" followed by the whole
 * seconds left, and when time runs out an "ccc" event is sent through GameClient if that button is
 * still visible.
 */
package com.brilalia.game.chan;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.common.logging.Logger;
import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class ChiuCountdown extends ChiuCountdownBase {

	/**
	 * The seat whose table provides myPlayer; ChiuRequestTask passes the same seat for both seat
	 * arguments.
	 */
	private PlayerSeat table;

	/**
	 * The duration and interval arguments are ignored; the countdown always
	 * runs 5000 ms with 500 ms ticks.
	 */
	ChiuCountdown(final PlayerSeat playerSeat, final PlayerSeat table,
			final long duration, final long refreshInterval,
			final Button button) {
		super(playerSeat, 5000, 500, button);
		this.table = table;

	}

	@Override
	public final void onFinish() {
		// If the fold button has been hidden, for example by CancelChiuTask, the timer ends
		// without sending anything.
		if (table.table.myPlayer.foldButton.getVisibility() == View.VISIBLE) {

			JSONObject jSonobj = new JSONObject();
			try {
				jSonobj.put("evt", "ccc");
				Logger.log(Log.DEBUG, "ccc", jSonobj.toString());
				GameClient.getInstance().sendGameData(jSonobj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onTick(final long millisUnFinished) {
		// Integer division truncates, so 4500 ms left shows 4 and 999 ms shows 0.
		table.table.myPlayer.foldButton.setText("Chíu "
				+ (int) (millisUnFinished / 1000));
	}

}
