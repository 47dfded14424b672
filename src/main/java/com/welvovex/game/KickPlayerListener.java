/*
 * Long-press handler that opens a kick confirmation dialog for the seat's user, with
 * KickConfirmClick on the positive button and KickCancelClick on the negative one.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class KickPlayerListener implements View.OnLongClickListener {
    private final Seat table;
    GameActivity activity;

    KickPlayerListener(final GameActivity activity, final Seat table) {
	this.activity = activity;
	this.table = table;
    }

    @Override
    public final boolean onLongClick(View view) {
	MessageDialog kickDialog = new MessageDialog(activity);
	// The /someone/ placeholder in the resource text is replaced by the target's user name.
	kickDialog.setMessage(activity.getString(R.string.ingame_requestkick).replace("/someone/", table.userName));
	kickDialog.setPositiveText("Kick");
	kickDialog.setPositiveListener(new KickConfirmClick(this, kickDialog, table));
	kickDialog.setNegativeText(activity.getString(R.string.dialog_no));
	kickDialog.setNegativeListener(new KickCancelClick(this, kickDialog));
	kickDialog.showWithRatio(0.95f, 0.3f);
	// Returning true consumes the long press, so the view's ordinary click does not also fire.
	return true;
    }
}
