/*
 * Button handler that cancels its dialog; on Android, cancel also runs any cancel listener set on
 * that dialog before dismissing it.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DialogCancelListener extends DialogClickListener {
	DialogCancelListener(BaseGameActivity host, Dialog dialog) {
		super(dialog);
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
