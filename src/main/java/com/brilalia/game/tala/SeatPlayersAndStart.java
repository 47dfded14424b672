/*
 * Sets up a table that is already playing. The table goes to state S1, its players are cleared and
 * its values are set. The local player is added first from GameManager, then each ArrP entry is
 * added as a remote player with its Arr card count. Seats are assigned, the ready state is
 * refreshed, viewing is turned on and each remote player's round is reset with no cards. ArrP
 * names are not compared with the local name.
 */
package com.brilalia.game.tala;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class SeatPlayersAndStart implements Runnable {
	/** The data. */
	private final JSONObject	data;

	/**
	 * Instantiates a new seat players and start.
	 * 
	 * @param data
	 *            the data
	 */
	SeatPlayersAndStart(final JSONObject data) {
		super();
		this.data = data;
	}

	@Override
	public void run() {
		try {
			final JSONArray arrP = this.data.getJSONArray("ArrP");
			GameMessageRouter.getCurrentTable().tableState = StepState.S1;
			GameMessageRouter.getCurrentTable().clearPlayers();
			GameMessageRouter.getCurrentTable().setTableProps(this.data.getString("N"), this.data.getInt("M"),
					this.data.getInt("Id"), this.data.getInt("AG"), this.data.getInt("V"));
			GameMessageRouter.getCurrentTable().addPlayer(GameManager.getInstance().getDisplayName(),
					GameManager.getInstance().getCoins(), GameManager.getInstance().getRank(),
					GameManager.getInstance().getVipLevel(), false, 0, GameManager.getInstance().statusText, "0.0.0.0");
			for (int i = 0; i < arrP.length(); ++i) {
				final JSONObject nextPlayer = (JSONObject) arrP.get(i);
				final int av = nextPlayer.has("Av") ? nextPlayer.getInt("Av") : -1;
				final long fbId = nextPlayer.has("FId") ? nextPlayer.getLong("FId") : 0;
				// A positive FId is used as the path in decimal form; otherwise Url is required
				// and Av defaults to -1.
				final String fbPath = fbId > 0 ? fbId + "" : BaseGameActivity.buildAvatarUrl(
						nextPlayer.getString("Url"), av);
				GameMessageRouter.getCurrentTable().addRemotePlayer(nextPlayer.getString("N"), nextPlayer.getInt("AG"),
						nextPlayer.getInt("LQ"), nextPlayer.getInt("VIP"), nextPlayer.getBoolean("isStart"),
						nextPlayer.getInt("IK"), fbPath, nextPlayer.getString("sIP"),
						nextPlayer.getJSONArray("Arr").length());
			}
			GameMessageRouter.getCurrentTable().assignSeats();
			GameMessageRouter.getCurrentTable().updateReadyState();
			GameMessageRouter.getCurrentTable().setViewing(true);
			// Indexes 1 through arrP.length skip the local player at index 0. With 3 entries this
			// resets players 1, 2 and 3, which relies on assignSeats keeping that order.
			for (int i = 1; i < arrP.length() + 1; ++i) {
				GameMessageRouter.getCurrentTable().players.get(i).resetRound(null, false);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}
}
