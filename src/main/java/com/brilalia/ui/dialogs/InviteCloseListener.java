/*
 * Close button handler that finishes the InviteFBDialog screen it was built with.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

final class InviteCloseListener implements View.OnClickListener {
    private InviteFBDialog dialog;

	InviteCloseListener(InviteFBDialog inviteFBDialog)
	{
        super();
		this.dialog = inviteFBDialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.finish();
	}

}
