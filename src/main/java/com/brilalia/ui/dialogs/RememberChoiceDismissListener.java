/*
 * Dismiss listener that writes false under showInviteKey in the default shared preferences when
 * the dialog's dontShowCheckBox is ticked; an unticked box writes nothing, so an earlier value
 * stays.
 */
package com.brilalia.ui.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvevan.GameManager;

final class RememberChoiceDismissListener implements DialogInterface.OnDismissListener {
	private InviteJoinFbGroupDialog inviteDialog;
	RememberChoiceDismissListener(InviteJoinFbGroupDialog dialog) {
		inviteDialog = dialog;
	}
	@Override
	public final void onDismiss(DialogInterface alert) {
		if (inviteDialog.dontShowCheckBox.isChecked())
		{
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity());
			sp.edit().putBoolean(InviteJoinFbGroupDialog.showInviteKey, false).commit();
		}
	}

}
