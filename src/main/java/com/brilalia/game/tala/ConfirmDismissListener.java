/*
 * On click, closes its dialog and restores the seat's buttons (drop visible, arrange hidden), as
 * AutoDiscardTimer does on timeout but without sending an event.
 */
package com.brilalia.game.tala;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class ConfirmDismissListener extends DialogClickListener {

	private PlayerSeat2 table;

	ConfirmDismissListener(PlayerSeat2 playerSeat2, Dialog dialog) {
		super(dialog);
		table = playerSeat2;
	}

	@Override
	public final void onClick(View v) {
		table.dropButton.setVisibility(View.VISIBLE);
		table.arrangeButton.setVisibility(View.GONE);
		this.dialog.dismiss();
	}

}
