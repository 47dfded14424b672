/*
 * Opens a confirmation dialog asking whether to befriend this seat's player. FriendInviteYes sends
 * the request and FriendInviteNo cancels; each listener receives the dialog so it can close it.
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class FriendInviteClick implements View.OnClickListener {

	/**
	 * The tapped seat: its name goes into the message and its table hosts the dialog.
	 */
	final PlayerSeat table;

	FriendInviteClick(final PlayerSeat table) {
		super();

		this.table = table;
	}

	//
	// implementation of View.OnClickListener
	//

	@Override
	public final void onClick(View v) {

		final MessageDialog messageDialog = new MessageDialog(this.table.table);
		messageDialog.setMessage("Bạn có muốn kết bạn với " + this.table.name + "?");
		messageDialog.setPositiveText(table.table.getString(R.string.c3_taoban_txt_dongy));
		messageDialog.setPositiveListener(new FriendInviteYes(this,
				messageDialog));
		messageDialog.setNegativeText(table.table.getString(R.string.dialog_no));
		messageDialog.setNegativeListener(new FriendInviteNo(this,
				messageDialog));
		messageDialog.showWithRatio(0.95F, 0.3F);
	}
}
