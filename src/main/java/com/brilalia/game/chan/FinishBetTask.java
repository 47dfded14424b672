/*
 * Ends a betting round. It adds chip "C" to the seat named "N", stops all avatars, clears every
 * seat's ready flag, and schedules ShowDialogTask to show the result dialog one second later.
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class FinishBetTask implements Runnable {
	private final JSONObject json;

	FinishBetTask(final JSONObject json) {
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			final String name = this.json.getString("N");

			final PlayerSeat player = ChanDispatcher.currentTable().findPlayer(name);
			player.addChip(this.json.getInt("C"));
			
			// clear all player avatars
			for (final PlayerSeat seat : player.table.seats) {
				seat.avatar.stop();
			}
			for (final PlayerSeat seat : player.table.seats) {
				seat.setReady(false);
			}
			player.table.getHandler().postDelayed(new ShowDialogTask(player),
					1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
