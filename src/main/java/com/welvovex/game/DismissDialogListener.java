/*
 * The negative button of the not-enough-coins dialog, which only dismisses the dialog and leaves
 * the create screen open.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DismissDialogListener extends DialogClickListener
{
	DismissDialogListener(CreateTableClickListener2 parent, Dialog dialog)
	{
		super(dialog);
	}

	@Override
	public final void onClick(View v)
	{
		this.dialog.dismiss();
	}
}
