/*
 * Lets the local player ask to kick another seat by long-pressing it. A confirmation dialog
 * appears only when the own controller is enabled, the table is in state S0 and the seat's name
 * differs from the own name, ignoring case. KickConfirmListener and CancelDialogListener handle
 * the two buttons.
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;

/**
 * Hỏi xác nhận kick người chơi khi nhấn giữ.
 * 
 */
final class KickLongClickListener implements View.OnLongClickListener {
	/** chủ của view */
	private PlayerSeat seat;

	KickLongClickListener(PlayerSeat parent) {
		seat = parent;
	}

	@Override
	public final boolean onLongClick(View v) {
		OwnSeatController chan = seat.table.myPlayer;
		String rp = seat.name;
		if (chan.enabled) {
			if (chan.table3.gameState == TableState.S0) {
				if (!rp.equalsIgnoreCase(chan.name)) {
					
					MessageDialog popUp = new MessageDialog(chan.table3);
					popUp.setMessage("Bạn có chắc chắn muốn kick " + rp
							+ " ?");
					popUp.setPositiveText("Kick");
					popUp.setPositiveListener(new KickConfirmListener(chan,popUp,rp));
					popUp.setNegativeText("Không");
					popUp.setNegativeListener(new CancelDialogListener(chan,popUp));
					popUp.showWithRatio(0.95f, 0.4f);
				}
			}
		}
		// Returning false leaves the long press unconsumed.
		return false;
	}
}
