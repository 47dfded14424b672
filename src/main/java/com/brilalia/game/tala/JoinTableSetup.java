/*
 * Rebuilds the table after a join. The table goes to state S0 and its players are cleared. Table
 * values are set from N, M, Id, AG and V, and every ArrP entry is added through addPlayer. Seats
 * are then assigned, the ready state is refreshed and the wait countdown is started. No entry is
 * matched against the local player and no card counts are read. A JSONException stops the sequence
 * where it occurs, so a partly filled list gets no seats or countdown.
 */
package com.brilalia.game.tala;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;

final class JoinTableSetup implements Runnable {
	/** The data. */
	private final JSONObject	data;

	/**
	 * Instantiates a new join table setup.
	 * 
	 * @param data
	 *            the data
	 */
	JoinTableSetup(final JSONObject data) {
		super();
		this.data = data;
	}

	@Override
	public void run() {
		try {
			GameMessageRouter.getCurrentTable().tableState = StepState.S0;
			final JSONArray arrP = this.data.getJSONArray("ArrP");
			Logger.log(Log.DEBUG, "Tala", "ArrP=" + arrP);
			GameMessageRouter.getCurrentTable().clearPlayers();
			GameMessageRouter.getCurrentTable().setTableProps(this.data.getString("N"), this.data.getInt("M"),
					this.data.getInt("Id"), this.data.getInt("AG"), this.data.getInt("V"));
			for (int i = 0; i < arrP.length(); ++i) {
				final JSONObject nextPlayer = (JSONObject) arrP.get(i);
				final int av = nextPlayer.has("Av") ? nextPlayer.getInt("Av") : -1;
				final long fbId = nextPlayer.has("FId") ? nextPlayer.getLong("FId") : 0;
				// A positive FId is used as the path in decimal form; otherwise Url is required
				// and Av defaults to -1.
				final String fbPath = fbId > 0 ? fbId + "" : BaseGameActivity.buildAvatarUrl(
						nextPlayer.getString("Url"), av);
				GameMessageRouter.getCurrentTable().addPlayer(nextPlayer.getString("N"), nextPlayer.getInt("AG"),
						nextPlayer.getInt("LQ"), nextPlayer.getInt("VIP"), nextPlayer.getBoolean("isStart"),
						nextPlayer.getInt("IK"), fbPath, nextPlayer.getString("sIP"));
			}
			// Seats are assigned only after every entry is added, so the seating sees the full
			// list.
			GameMessageRouter.getCurrentTable().assignSeats();
			GameMessageRouter.getCurrentTable().updateReadyState();
			GameMessageRouter.getCurrentTable().startWaitCountdown();
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}
}
