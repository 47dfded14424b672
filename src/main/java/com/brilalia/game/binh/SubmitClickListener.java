/*
 * On click, sends the rtable event through BinhGame only when GameManager has a playing table; any
 * exception is caught and dropped, so the click never throws.
 */
package com.brilalia.game.binh;

import android.view.View;

import com.zenvevan.GameManager;

final class SubmitClickListener implements View.OnClickListener {
	SubmitClickListener(PlayingTableBinh table) {
	}

	@Override
	public final void onClick(View view) {
		try {
			if (GameManager.getPlayingTable() != null) {
				TableManager.getInstance().players.get(GameManager.gameStateG);
				BinhGame.sendRtableEvent();
			}
		} catch (Exception ex) {
		}
	}
}
