/*
 * Passes a bet change to the seat named "N", whose playChip receives the integer fields "C" and
 * then "CA"; a missing key throws JSONException, which is printed.
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class BetChangeTask implements Runnable {
	private final JSONObject json;

	BetChangeTask(final JSONObject json) {
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			final String name = this.json.getString("N");

			final PlayerSeat player = ChanDispatcher.currentTable().findPlayer(name);
			player.playChip(this.json.getInt("C"), this.json.getInt("CA"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
