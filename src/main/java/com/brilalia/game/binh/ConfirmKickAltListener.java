/*
 * Dialog button handler: on click, the player name given at construction is passed to sendMessage
 * on the BinhGame at index 0 of TableManager's player list.
 */
package com.brilalia.game.binh;

import android.content.DialogInterface;

final class ConfirmKickAltListener implements DialogInterface.OnClickListener {
	private final String playerName;

	ConfirmKickAltListener(
			KickPlayerLongClickListener kickPlayerLongClickListener,
			String playerName2) {
		this.playerName = playerName2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((BinhGame) TableManager.getInstance().players.get(0)).sendMessage(this.playerName);
	}
}
