/*
 * Cancels the dialog it was built with on any click; the player seat argument is not stored.
 */
package com.brilalia.game.tala;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class CancelClickListener extends DialogClickListener {
	CancelClickListener(PlayerSeat2 thisPlayerSeat, Dialog tmpDialog) {
		super(tmpDialog);
	}

	@Override
	public void onClick(View paramView) {
		dialog.cancel();
	}
}
