/*
 * Button handler that dismisses its dialog first and then asks the host activity to restart back
 * to the login screen.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DialogJoinListener extends DialogClickListener {
	private BaseGameActivity host;
	DialogJoinListener(BaseGameActivity host, Dialog dialog) {
		super(dialog);
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		host.restartToLoginScreen();
	}
}
