/*
 * Seats a newly joined player on the current table from a JSON payload. It sets the table to S0,
 * builds an avatar reference, and adds the player with the payload's name, money and flags. It
 * then seats the newest entry in the seat list and refreshes the ready state.
 */
package com.brilalia.game.chan;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.util.SoundPlayer;

import org.json.JSONException;
import org.json.JSONObject;

final class TableUpdateTask implements Runnable {
	private final JSONObject data;

	TableUpdateTask(JSONObject payload) {
		data = payload;
	}
	public final void run() {
		try {
			ChanDispatcher.currentTable().gameState = TableState.S0;
			int avatarId = 0;
			if (data.has("Av")) {
				avatarId = data.getInt("Av");
			}
			long facebookId = 0L;
			if (data.has("FId"))
				facebookId = data.getLong("FId");
			String avatarUrl;
			// A positive "FId" wins and becomes the avatar string directly. Otherwise "Url" and
			// the "Av" id (0 if absent) go through buildAvatarUrl.
			if (facebookId > 0L)
				avatarUrl = "" + facebookId;
			else
				avatarUrl = BaseGameActivity.buildAvatarUrl(data
						.getString("Url"), avatarId);
			// All addPlayer arguments are read first, so a missing key aborts before the player is
			// added, but after the state has already been set to S0.
			ChanDispatcher.currentTable().addPlayer(
					data.getString("N"),
					data.getInt("AG"),
					data.getInt("LQ"),
					data.getInt("VIP"),
					data.getBoolean("isStart"),
					data.getInt("IK"),
					avatarUrl,
					data.getString("sIP"));
			int seat = ChanDispatcher.currentTable().findFreeSeat();
			// When the table holds exactly two players after the add, a knock sound plays and the
			// newest entry sits in seat 2 instead of the free seat found above.
			if (ChanDispatcher.currentTable().seats.size() == 2) {
				SoundPlayer.play(ChanDispatcher.currentTable(), 
						danhbaitienlen.choibai3c.bigkool2015.R.raw.knock);
				seat = 2;
			}
			((PlayerSeat) ChanDispatcher.currentTable().seats
					.get(ChanDispatcher.currentTable().seats.size() - 1))
					.sitDown(seat);
			ChanDispatcher.currentTable().updateReadyState();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
