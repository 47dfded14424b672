/*
 * On click, calls BinhGame's static sendSgameEvent and then TableManager's isWaiting.
 */
package com.brilalia.game.binh;

import android.view.View;

import com.zenvevan.GameManager;

final class ResetClickListener2 implements View.OnClickListener {
	ResetClickListener2(PlayingTableBinh table) {
	}

	@Override
	public final void onClick(View view) {
		TableManager.getInstance().players.get(GameManager.gameStateG);
		BinhGame.sendSgameEvent();
		TableManager.getInstance().isWaiting();
	}
}
