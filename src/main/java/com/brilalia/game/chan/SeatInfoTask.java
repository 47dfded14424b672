/*
 * Passes a "dc" event to onPlayCard of the seat named "N", with "T", "C" and "CA" as integers and
 * "NN" and "ND" as strings, in that order.
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class SeatInfoTask implements Runnable {
	private final JSONObject json;

	SeatInfoTask(final JSONObject json) {
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			final String name = this.json.getString("N");

			final PlayerSeat player = ChanDispatcher.currentTable().findPlayer(name);
			player.onPlayCard(this.json.getInt("T"), this.json.getInt("C"),
					this.json.getInt("CA"), this.json.getString("NN"),
					this.json.getString("ND"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
