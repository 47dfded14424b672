/*
 * Dialog button handler: on click, the player name given at construction goes to sendMessage on
 * the BinhGame at index 0 of TableManager's players.
 */
package com.brilalia.game.binh;

import android.content.DialogInterface;

final class ConfirmKickListener implements DialogInterface.OnClickListener {
	private final String playerName;

	ConfirmKickListener(KickPlayerLongClickListener kickPlayerLongClickListener,
			String playerName2) {
		this.playerName = playerName2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((BinhGame) TableManager.getInstance().players.get(0)).sendMessage(this.playerName);
	}
}
