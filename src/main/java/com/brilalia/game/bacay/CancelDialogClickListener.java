/*
 * Cancels the held dialog on click; Dialog.cancel also runs any cancel listener before dismissing.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class CancelDialogClickListener extends DialogClickListener
{
	CancelDialogClickListener(final OptionMenuDialog optionMenuDialog, final Dialog dialog) {
		super(dialog);
	}
	
	@Override
	public final void onClick(final View view) {
		dialog.cancel();
	}
}
