/*
 * Button listener that only closes its dialog. It serves as the OK button in
 * LoginConfig.validateBet.
 */
package com.zenvevan;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DismissClickListener2 extends DialogClickListener {

	DismissClickListener2(final LoginConfig loginConfig, Dialog dialog) {
		super(dialog);

	}

	@Override
	public final void onClick(final View v) {
		// The dialog field is the one handed to the superclass constructor.
		this.dialog.dismiss();
	}
}
