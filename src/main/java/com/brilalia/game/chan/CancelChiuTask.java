/*
 * Reacts to a cancelled chiu. It shows a notice, hides all five of the local player's action
 * buttons, stops every seat's avatar, and then moves the seat named "N" to a state chosen by the
 * type "T".
 */
package com.brilalia.game.chan;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class CancelChiuTask implements Runnable {
	private final JSONObject cc;

	CancelChiuTask(final JSONObject in) {
		this.cc = in;
	}

	@Override
	public final void run() {
		try {

			int type = this.cc.getInt("T");
			final String name = this.cc.getString("N");
			//Notify Player
			ChanDispatcher.currentTable().showMessage("Hủy chíu");
			
			//hide buttons
			ChanDispatcher.currentTable().myPlayer.hideButton.setVisibility(View.GONE);
			ChanDispatcher.currentTable().myPlayer.drawButton.setVisibility(View.GONE);
			ChanDispatcher.currentTable().myPlayer.playButton.setVisibility(View.GONE);
			ChanDispatcher.currentTable().myPlayer.chaseButton.setVisibility(View.GONE);
			ChanDispatcher.currentTable().myPlayer.foldButton.setVisibility(View.GONE);
			
			// clear all player avatars
			for (final PlayerSeat seat : ChanDispatcher.currentTable().seats) {
				seat.avatar.stop();
			}
			
			// Type 24 puts the named seat in state 3 and type 25 puts it in state 1; any other
			// type leaves its state unchanged.
			if (type == 24) {
				ChanDispatcher.currentTable().findPlayer(name)
						.onStateChange(3);
			} else if (type == 25) {
				ChanDispatcher.currentTable().findPlayer(name)
						.onStateChange(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
