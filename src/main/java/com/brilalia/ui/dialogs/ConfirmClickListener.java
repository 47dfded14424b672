/*
 * Opens the Facebook page through the shared BaseGameActivity instance, then dismisses the
 * InviteJoinFbGroupDialog it was built with.
 */
package com.brilalia.ui.dialogs;

import android.app.Dialog;
import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;

final class ConfirmClickListener extends DialogClickListener {
	private InviteJoinFbGroupDialog inviteDialog;
	ConfirmClickListener(InviteJoinFbGroupDialog dialog, Dialog activity) {
		super(activity);
		this.inviteDialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		BaseGameActivity.getInstance().openFacebookPage();
		inviteDialog.dismiss();
	}

}
