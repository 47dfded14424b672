/*
 * Starts the deal for an "lc" event. It closes an open betting panel, reseats the players, locks
 * the leave button, sets the table state to S1, and plays the deal animation with "N", "C", "NN"
 * and "Arr".
 */
package com.brilalia.game.chan;

import android.view.View;

import com.zenvevan.LQ;
import com.zenvevan.GameType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LastCardTask implements Runnable {
	private final JSONObject jCard;

	LastCardTask(final JSONObject in) {
		this.jCard = in;
	}

	@Override
	public final void run() {
		try {
			String name = this.jCard.getString("NN");
			String adName = this.jCard.getString("N");
			int index = this.jCard.getInt("C");
			JSONArray arrIndex = this.jCard.getJSONArray("Arr");

			// The pending resetTask is cancelled and the local player's card views are removed
			// only while the betting panel is showing.
			if (ChanDispatcher.currentTable().bettingPanel.getVisibility() == View.VISIBLE) {
				ChanDispatcher.currentTable().bettingPanel.setVisibility(View.GONE);
				ChanDispatcher.currentTable().getHandler().removeCallbacks(
						ChanDispatcher.currentTable().resetTask);

				for (Card s : ChanDispatcher.currentTable().myPlayer.cards)
					ChanDispatcher.currentTable().rootLayout.removeView(s);
			}

			ChanDispatcher.currentTable().seatPlayers();

			// The leave button is hidden except on c3gold servers, but it is disabled on every
			// server.
			if (LQ.serverType != GameType.c3gold) {
				ChanDispatcher.currentTable().leaveButton.setVisibility(View.INVISIBLE);
			}
			ChanDispatcher.currentTable().leaveButton.setEnabled(false);
			ChanDispatcher.currentTable().gameState = TableState.S1;

			ChanDispatcher.currentTable().playDealAnimation(adName, index, name, arrIndex);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
