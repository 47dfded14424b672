/*
 * Cancels the given MessageDialog when the clicked view fires; MessageDialog attaches it to its
 * cancel view.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

final class DialogCancelListener implements android.view.View.OnClickListener {
	private MessageDialog dialog;

	DialogCancelListener(MessageDialog ui) {
		this.dialog = ui;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}
}
