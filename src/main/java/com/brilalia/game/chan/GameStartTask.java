/*
 * Shows the result for a "kg" event. It marks the game finished, stops each avatar that exists,
 * and passes money "M", marks "ArrMark", cards "C" and "CE" and type "G" to showResult of the seat
 * named "N".
 */
package com.brilalia.game.chan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GameStartTask implements Runnable {
	private final JSONObject currentPlayer;

	GameStartTask(final JSONObject currentPlayer) {
		this.currentPlayer = currentPlayer;
	}

	@Override
	public final void run() {
		// showGameFinished is called before any field is parsed, so a malformed message still
		// reaches it before the JSONException is printed.
		ChanDispatcher.currentTable().showGameFinished();

		try {
			final String name = this.currentPlayer.getString("N");
			final int money = this.currentPlayer.getInt("M");
			final String firstCard = this.currentPlayer.getString("C");
			final String exCard = this.currentPlayer.getString("CE");
			final JSONArray arr = this.currentPlayer.getJSONArray("ArrMark");
			final int type = this.currentPlayer.getInt("G");

			// clear all player avatars
			for (final PlayerSeat seat : ChanDispatcher.currentTable().seats) {
				if (seat.avatar != null) {
					seat.avatar.stop();
				}
			}

			ChanDispatcher.currentTable().findPlayer(name).showResult(money, arr, firstCard,
					exCard, type);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
