/*
 * Button handler whose only effect on click is to dismiss the dialog passed to its constructor.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DismissDialogListener extends DialogClickListener {
	DismissDialogListener(BaseGameActivity host, Dialog dialog) {
		super(dialog);
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
