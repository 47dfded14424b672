/*
 * Opens the Facebook group through the shared BaseGameActivity instance, then dismisses the
 * InviteJoinFbGroupDialog it was built with; the clicked view is ignored.
 */
package com.brilalia.ui.dialogs;

import android.app.Dialog;
import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;

final class SecondaryClickListener extends DialogClickListener {
	private InviteJoinFbGroupDialog inviteDialog;
	SecondaryClickListener(InviteJoinFbGroupDialog dialog, Dialog activity) {
		super(activity);
		this.inviteDialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		BaseGameActivity.getInstance().openFacebookGroup();
		inviteDialog.dismiss();
	}

}
