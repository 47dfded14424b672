/*
 * Negative-button handler of the delete confirmation: clicking it cancels the dialog and leaves
 * the selected mails untouched.
 */
package com.brilalia.facts.mail;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener
{
	CancelDeleteListener(DeleteMailClickListener deleteMailClickListener)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
