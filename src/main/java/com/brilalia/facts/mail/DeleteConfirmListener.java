/*
 * Positive-button handler for the delete confirmation dialog. It reaches the list fragment through
 * the DeleteMailClickListener3 that created it and runs deleteSelected.
 */
package com.brilalia.facts.mail;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private DeleteMailClickListener3 deleteListener;

	DeleteConfirmListener(DeleteMailClickListener3 d) {
		this.deleteListener = d;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		deleteListener.fragment.deleteSelected();
	}
}
