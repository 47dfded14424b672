package com.brilalia.game.tala;

import android.view.View;

import com.brilalia.util.SoundPlayer;

final class HideViewClickListener implements View.OnClickListener {

	private PlayerSeat2 table;

	HideViewClickListener(PlayerSeat2 playerSeat2) {
		table = playerSeat2;
	}

	/**
	 * Toggles the hand sort first, then plays the table sound 8 (arrange).
	 */
	@Override
	public final void onClick(View v) {
		table.toggleSort();
		SoundPlayer.play(table.playingTable, 8);
	}

}
