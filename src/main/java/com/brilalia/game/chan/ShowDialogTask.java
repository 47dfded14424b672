/*
 * Shows the round-end message dialog and attaches DialogDismissListener to clear the table when it
 * closes. It then schedules a dismissal after 4000 ms in case the dialog is still open.
 */
package com.brilalia.game.chan;

import com.brilalia.ui.dialogs.MessageDialog;

final class ShowDialogTask implements Runnable {
	/**
	 * The seat whose table is used; DialogDismissListener reads it through this task.
	 */
	PlayerSeat table;

	ShowDialogTask(PlayerSeat table) {
		this.table = table;
	}

	@Override
	public final void run() {
		final MessageDialog messageDialog = this.table.table.showMessageDialog("Hòa cả làng", 0.9F, 0.4F);
		messageDialog.setOnDismissListener(new DialogDismissListener(this));
		this.table.table.getHandler().postDelayed(
				new DismissDialogTask(this, messageDialog), 4000);

		this.table.table.showGameFinished();
	}

}
