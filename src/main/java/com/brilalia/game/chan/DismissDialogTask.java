/*
 * Closes the dialog when ShowDialogTask's four-second delay ends; it does nothing if the dialog is
 * null or already closed.
 */
package com.brilalia.game.chan;

import com.brilalia.ui.dialogs.MessageDialog;

final class DismissDialogTask implements Runnable {
	private final MessageDialog dialog;

	DismissDialogTask(final ShowDialogTask parent,
			final MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
