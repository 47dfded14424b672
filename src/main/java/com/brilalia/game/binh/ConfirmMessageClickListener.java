/*
 * When any dialog button fires this listener, the player at index 0 of the TableManager list sends
 * the message given at construction.
 */
package com.brilalia.game.binh;

import android.content.DialogInterface;

final class ConfirmMessageClickListener implements DialogInterface.OnClickListener {
	private final String message;

	ConfirmMessageClickListener(PlayingTableBinh table, String message) {
		this.message = message;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		((BinhGame) TableManager.getInstance().players.get(0))
				.sendMessage(this.message);
	}
}
