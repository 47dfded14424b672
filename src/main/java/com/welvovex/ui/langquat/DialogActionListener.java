/*
 * Dialog button handler that keeps its host activity and calls openSpecialFragment before
 * dismissing, so the request is made while the dialog is still showing.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

/**
 * Opens the top-up screen, then closes this dialog.
 */
final class DialogActionListener extends DialogClickListener {
	private BaseGameActivity host;
	DialogActionListener(BaseGameActivity host, Dialog dialog) {
		super(dialog);
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.openSpecialFragment();
		dialog.dismiss();
	}
}
