/*
 * A dialog button listener that cancels the dialog passed to its constructor when clicked.
 */
package com.brilalia.game.chan;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class CancelDialogListener extends DialogClickListener {

	CancelDialogListener(OwnSeatController ownseatcontroller,
			Dialog dialog) {
		super(dialog);
	}
	public final void onClick(View view) {
		dialog.cancel();
	}
}
