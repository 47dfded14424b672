/*
 * Negative-button handler of the friend-request dialog: it cancels the dialog given to the
 * superclass and sends nothing to the server.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class FriendRequestCancelClick extends DialogClickListener {
    FriendRequestCancelClick(AddFriendListener addFriendListener, Dialog friendMessage) {
	super(friendMessage);
    }

    @Override
    public final void onClick(View view) {
	this.dialog.cancel();
    }
}
