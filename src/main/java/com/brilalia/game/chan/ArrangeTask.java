/*
 * Applies an "ac" event on the table's handler thread. It reads the event type and card value from
 * the first two entries of "Arr" and passes them, in that order, to onEvent of the seat named "N".
 */
package com.brilalia.game.chan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ArrangeTask implements Runnable {
	private final JSONObject json;

	ArrangeTask(final JSONObject json) {
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			final JSONArray arr = this.json.getJSONArray("Arr");
			int type = arr.getInt(0);
			int exCardInt = arr.getInt(1);

			final String name = this.json.getString("N");

			final PlayerSeat player = ChanDispatcher.currentTable().findPlayer(name);
			player.onEvent(type, exCardInt);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
