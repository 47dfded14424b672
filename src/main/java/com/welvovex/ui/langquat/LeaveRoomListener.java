/*
 * Dialog button handler that dismisses its dialog and sets the game manager's connection mode to
 * the index given at construction.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogClickListener;

final class LeaveRoomListener extends DialogClickListener {
	private final int index;

	LeaveRoomListener(BaseGameActivity host, Dialog dialog, int index) {
		super(dialog);
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		try {
			dialog.dismiss();
			// With the dialog reference cleared, a second click throws inside the try and is
			// silently ignored.
			dialog = null;
			GameManager.getInstance().setConnectionMode(index);
		} catch (Exception ex) {
		}
	}

}
