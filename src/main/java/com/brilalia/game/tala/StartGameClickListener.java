/*
 * Asks the server to start the game with an sgame event, after stopping the ready countdown if one
 * exists. ownPlayer is used without a null check, so it must be set before any click.
 */
package com.brilalia.game.tala;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;

final class StartGameClickListener implements View.OnClickListener {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new start game click listener.
	 * 
	 * @param tYanivPlayingTable
	 *            the t yaniv playing table
	 */
	StartGameClickListener(final PlayingTableTala tYanivPlayingTable) {
		super();
		this.table = tYanivPlayingTable;
	}

	@Override
	public void onClick(final View paramView) {
		final PlayerSeat2 player = this.table.ownPlayer;
		if (player.table.readyCountdown != null) {
			player.table.readyCountdown.cancel();
			// The avatar effect is stopped only when a countdown was present, and only if the
			// effect is non-null.
			if (player.avatarEffect != null) {
				player.avatarEffect.stop();
			}
		}
		final JSONObject jData = new JSONObject();
		try {
			jData.put("evt", "sgame");
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(jData);
	}
}
