/*
 * Sets up the table after a "ctable" event. It resets the state to S0, clears the seats, stores
 * the table info, adds the first player in "ArrP", seats the players, enables the local player and
 * refreshes the ready state.
 */
package com.brilalia.game.chan;

import android.util.Log;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class TableJoinTask implements Runnable {
	private final JSONObject jtable;

	TableJoinTask(final JSONObject jtable) {
		this.jtable = jtable;
	}

	@Override
	public final void run() {
		try {
			// Only entry 0 of "ArrP" is read; an empty array makes get throw JSONException before
			// any table state changes.
			final JSONObject pls = (JSONObject) jtable.getJSONArray("ArrP").get(
					0);
			ChanDispatcher.currentTable().gameState = TableState.S0;
			ChanDispatcher.currentTable().clearSeats();
			ChanDispatcher.currentTable().setTableInfo(jtable.getString("N"),
					jtable.getInt("M"), jtable.getInt("Id"),
					jtable.getInt("AG"), jtable.getInt("V"),
					jtable.getInt("T"), jtable.getInt("G"), jtable.getInt("F"));

			Logger.log(Log.DEBUG, "tlmn add pls", "player:" + pls);
			int avatar = 0;
			long fId = 0;
			if (pls.has("Av")) {
				avatar = pls.getInt("Av");
			}

			if (pls.has("FId")) {
				fId = pls.getLong("FId");
			}

			// A positive "FId" is used as the avatar string in decimal, so 12345 becomes "12345".
			// Otherwise buildAvatarUrl combines "Url" with "Av", and "Av" defaults to 0 when
			// absent.
			String avatarUrl = "";
			if (fId > 0) {
				avatarUrl = fId + "";
			} else {
				avatarUrl = BaseGameActivity.buildAvatarUrl(
						pls.getString("Url"), avatar);
			}
			ChanDispatcher.currentTable().addPlayer(pls.getString("N"), pls.getInt("AG"),
					pls.getInt("LQ"), pls.getInt("VIP"),
					pls.getBoolean("isStart"), pls.getInt("IK"), avatarUrl,
					pls.getString("sIP"));

			// arrange seat
			ChanDispatcher.currentTable().seatPlayers();

			ChanDispatcher.currentTable().myPlayer.enabled = true;
			ChanDispatcher.currentTable().myPlayer.getStackAnchor();
			ChanDispatcher.currentTable().updateReadyState();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
