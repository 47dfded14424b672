/*
 * Negative button of the friend-invite dialog; it only cancels the dialog and sends no request.
 */
package com.brilalia.game.chan;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class FriendInviteNo extends DialogClickListener {

	FriendInviteNo(final FriendInviteClick parent, final Dialog dialog) {
		super(dialog);
	}

	//
	// implementation of View.OnClickListener
	//

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
