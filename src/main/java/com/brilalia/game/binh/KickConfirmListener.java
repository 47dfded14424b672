/*
 * Handles the positive button of the kick dialog: a tap passes the stored player name to
 * sendMessage on the first entry of TableManager's players list.
 */
package com.brilalia.game.binh;

import android.content.DialogInterface;

final class KickConfirmListener implements DialogInterface.OnClickListener{
	private final String playerName;
	
	KickConfirmListener(final KickPlayerLongClickListener2 listener,final String playerName){
		this.playerName=playerName;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which){
		((BinhGame)TableManager.getInstance().players.get(0)).sendMessage(playerName);
	}
}
