/*
 * Applies an "np" event by calling applyPlay on the seat named "N" with name "NN" and card index
 * "CA".
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class NotifyPlayerTask implements Runnable {
	private final JSONObject json;

	NotifyPlayerTask(final JSONObject json) {
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			final String name = this.json.getString("N");
			final PlayerSeat player = ChanDispatcher.currentTable().findPlayer(name);

			String pName = this.json.getString("NN");
			int cardIndex = this.json.getInt("CA");

			// If no seat matches "N", the call is skipped, but "NN" and "CA" have already been
			// read.
			if (player != null) {
				player.applyPlay(pName, cardIndex);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
