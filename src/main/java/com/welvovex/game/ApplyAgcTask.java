/*
 * Copies the integer stored under "AGC" in a JSON payload onto a seat when the task runs.
 */
package com.welvovex.game;

import org.json.JSONException;
import org.json.JSONObject;

final class ApplyAgcTask implements Runnable {
	private final JSONObject data;
	private final Seat player;

    ApplyAgcTask(final TableEventHandler owner, final Seat player, final JSONObject data) {
		this.player = player;
		this.data = data;
	}

	@Override
	public final void run() {
		try {
			this.player.setAgc(this.data.getInt("AGC"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
