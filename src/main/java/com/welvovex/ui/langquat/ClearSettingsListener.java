/*
 * Dialog button handler that cancels its dialog, writes false to the "nhanloimoi" preference,
 * clears the static acceptInvites flag and dismisses every entry in the shared
 * pendingInviteDialogs list.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import java.util.ArrayList;

import com.brilalia.listener.Dismissible;
import com.brilalia.ui.dialogs.DialogClickListener;

final class ClearSettingsListener extends DialogClickListener {
	private BaseGameActivity host;
	ClearSettingsListener(BaseGameActivity host, Dialog dialog) {
		super(dialog);
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
		PreferenceManager.getDefaultSharedPreferences(host).edit().putBoolean("nhanloimoi", false).commit();
		BaseGameActivity.acceptInvites = false;
		// The cast assumes pendingInviteDialogs is an ArrayList of Dismissible; entries are
		// dismissed in list order.
		for(Dismissible dismiss : (ArrayList<Dismissible>) BaseGameActivity.pendingInviteDialogs) {
			dismiss.dismiss();
		}
	}
}
