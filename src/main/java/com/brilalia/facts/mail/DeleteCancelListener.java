/*
 * Negative-button handler for the delete confirmation dialog; it only dismisses the dialog and
 * deletes nothing.
 */
package com.brilalia.facts.mail;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	DeleteCancelListener(DeleteMailClickListener3 d) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
