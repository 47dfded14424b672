/*
 * On click of its dialog button, passes the player name captured at construction to sendMessage on
 * the BinhGame at index 0 of TableManager's players.
 */
package com.brilalia.game.binh;

import android.content.DialogInterface;

final class ConfirmKickAltYesListener implements DialogInterface.OnClickListener {
	private final String playerName;

	ConfirmKickAltYesListener(
			KickPlayerAltLongClickListener kickPlayerAltLongClickListener,
			String playerName2) {
		this.playerName = playerName2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((BinhGame) TableManager.getInstance().players.get(0)).sendMessage(this.playerName);
	}
}
