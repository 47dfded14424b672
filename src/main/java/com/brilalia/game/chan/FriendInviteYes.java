/*
 * Positive button of the friend-invite dialog. It sends an "rFriends" request carrying the seat's
 * name as a JSON string through GameClient, then cancels the dialog.
 */
package com.brilalia.game.chan;

import android.app.Dialog;
import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

import org.json.JSONObject;

final class FriendInviteYes extends DialogClickListener {
	private FriendInviteClick parent;

	FriendInviteYes(final FriendInviteClick parent, final Dialog dialog) {
		super(dialog);

		this.parent = parent;
	}

	//
	// implementation of View.OnClickListener
	//

	@Override
	public final void onClick(View v) {

		OwnSeatController own = parent.table.table.myPlayer;
		String name = parent.table.name;
		try {
			JSONObject jSonobj = new JSONObject();
			jSonobj.put("evt", "rFriends");
			jSonobj.put("name", name);
			// Any failure while building or sending the request is printed, and the dialog is
			// still cancelled below.
			GameClient.getInstance().sendServiceRequest(jSonobj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.cancel();
	}
}
