/*
 * Button handler that dismisses its dialog, then has the host unregister its connectivity handling
 * and only after that log out to the login screen.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DialogConfirmListener extends DialogClickListener {
	private BaseGameActivity host;
	DialogConfirmListener(BaseGameActivity host, Dialog dialog) {
		super(dialog);
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		host.unregisterConnectivity();
		host.logoutToLogin();
	}
}
