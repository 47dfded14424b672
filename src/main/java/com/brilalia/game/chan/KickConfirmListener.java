/*
 * Confirms a kick. It dismisses the dialog and looks the named player up on the table. If the own
 * player's record allows it and the target is not locked, it sends a "ktable" game event with that
 * name; otherwise it shows a refusal message naming the player.
 */
package com.brilalia.game.chan;

import android.app.Dialog;
import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

import org.json.JSONObject;

final class KickConfirmListener extends DialogClickListener {
	private OwnSeatController round;
	private final String playerName;

	KickConfirmListener(OwnSeatController ownseatcontroller, Dialog dialog,
			String s) {
		super(dialog);
		round = ownseatcontroller;
		playerName = s;
	}

	public final void onClick(View view) {
		dialog.dismiss();
		PlayerSeat playerseat = round.table3.findPlayer(playerName);
		// A name that is not found at the table does nothing beyond closing the dialog.
		if (playerseat != null) {
			boolean higherWin = round.table3.myPlayer.winAmount > playerseat.winAmount;
			boolean sameWin = round.table3.myPlayer.winAmount == playerseat.winAmount;
			// For example, an own gameId of 500 against a target's 100 passes, since 500 >= 100 *
			// 5, while 400 fails.
			boolean enoughBet = round.table3.myPlayer.gameId >= playerseat.gameId * 5;
			// kicking needs a better record (or an equal one with five times the bet) and an unlocked target
			if (!higherWin && (!sameWin || !enoughBet) || playerseat.locked != 0) {
				round.table3.showMessage("B\u1ea1n kh\u00f4ng th\u1ec3 kick " + playerName);
			} else {
				OwnSeatController ownseatcontroller = round.table3.myPlayer;
				String name = playerName;
				try {
					JSONObject jsonobject = new JSONObject();
					jsonobject.put("evt", "ktable");
					jsonobject.put("Name", name);
					GameClient.getInstance().sendGameData(jsonobject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
