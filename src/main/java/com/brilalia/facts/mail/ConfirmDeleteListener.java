/*
 * Positive-button handler of the delete confirmation; it reaches the mail box through the
 * DeleteMailClickListener that built the dialog and deletes the selected mails.
 */
package com.brilalia.facts.mail;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
	private DeleteMailClickListener owner;

	ConfirmDeleteListener(DeleteMailClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.mailBox.deleteSelectedMails();
	}
}
