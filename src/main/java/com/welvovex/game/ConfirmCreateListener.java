/*
 * The positive button of the not-enough-coins dialog: it opens CreateTableOption's special
 * fragment, then dismisses the dialog and finishes the option screen.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class ConfirmCreateListener extends DialogClickListener
{
	private CreateTableClickListener2 parent;

	ConfirmCreateListener(CreateTableClickListener2 parent, Dialog dialog)
	{
		super(dialog);
		this.parent = parent;
	}

	@Override
	public final void onClick(View v)
	{
		// The fragment is opened before finish() is called on the screen that opens it.
		this.parent.option.openSpecialFragment();

		this.dialog.dismiss();
		this.parent.option.finish();
	}
}
