/*
 * Click listener for InviteJoinFbGroupDialog that only dismisses that dialog when clicked,
 * whatever view was clicked, and opens nothing.
 */
package com.brilalia.ui.dialogs;

import android.app.Dialog;
import android.view.View;

final class CloseClickListener extends DialogClickListener {
	private InviteJoinFbGroupDialog inviteDialog;
	CloseClickListener(InviteJoinFbGroupDialog dialog, Dialog activity) {
		super(activity);
		this.inviteDialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		inviteDialog.dismiss();
	}

}
