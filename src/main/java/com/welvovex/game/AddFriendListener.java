/*
 * Click handler that asks whether to befriend the seat's user. The dialog's confirm listener sends
 * the request and its cancel listener only closes it. Both listeners get the same dialog, so each
 * can close it.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class AddFriendListener implements View.OnClickListener {
    private final Seat table;

    AddFriendListener(GameActivity activity, Seat table) {
	this.activity = activity;
	this.table = table;
    }

    /**
     * Left package-private because FriendRequestConfirmClick reaches activity.controller through
     * this listener.
     */
    final GameActivity activity;

    @Override
    public final void onClick(View view) {
	MessageDialog friendMessage = new MessageDialog(this.activity);
	friendMessage.setMessage("Bạn có muốn kết bạn với " + this.table.userName + "?");
	friendMessage.setPositiveText(this.activity.getString(R.string.c3_taoban_txt_dongy));
	friendMessage.setPositiveListener(new FriendRequestConfirmClick(this, friendMessage, this.table));
	friendMessage.setNegativeText(this.activity.getString(R.string.dialog_no));
	friendMessage.setNegativeListener(new FriendRequestCancelClick(this, friendMessage));
	friendMessage.showWithRatio(0.95f, 0.3f);
    }
}
