/*
 * Positive-button handler of the friend-request dialog: it sends an rFriends service request
 * carrying the seat's user name as a JSON string, then cancels the dialog.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

import org.json.JSONObject;

final class FriendRequestConfirmClick extends DialogClickListener {
    private AddFriendListener friendListener;
    private final Seat table;

    FriendRequestConfirmClick(AddFriendListener addFriendListener, Dialog friendMessage, Seat table) {
	super(friendMessage);
	this.friendListener = addFriendListener;
	this.table = table;
    }

    @Override
    public final void onClick(View view) {
	XocDiaTable mySeat = this.friendListener.activity.controller.mySeat;
	String name = this.table.userName;
	try {
	    JSONObject object = new JSONObject();
	    object.put("evt", "rFriends");
	    object.put("name", name);
	    GameClient.getInstance().sendServiceRequest(object.toString());
	} catch (Exception e) {
	    e.printStackTrace();
	}
	// Runs after the try block, so the dialog closes even when building or sending the request
	// threw.
	this.dialog.cancel();
    }
}
