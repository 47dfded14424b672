/*
 * Positive-button handler of the kick dialog. It closes the dialog first, so the dialog is gone on
 * both outcomes, then compares my seat with the target seat. When the rule passes it sends a
 * ktable game event naming the target; otherwise it shows a toast naming them.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.view.View;

import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

import org.json.JSONObject;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class KickConfirmClick extends DialogClickListener {
    private final Seat table;
    private KickPlayerListener kickListener;

    KickConfirmClick(final KickPlayerListener kickListener, final Dialog kickDialog, final Seat table) {
	super(kickDialog);
	this.kickListener = kickListener;
	this.table = table;
    }

    @Override
    public final void onClick(View view) {
	this.dialog.dismiss();
	boolean isBoss = this.kickListener.activity.controller.mySeat.rank > this.table.rank;
	boolean isOwner = this.kickListener.activity.controller.mySeat.rank == this.table.rank;
	// Example: my coins 1000 against target coins 200 gives 1000 >= 1000, true; target coins 201
	// needs 1005 and fails, so an equal-rank kick is refused.
	boolean haveMoney = this.kickListener.activity.controller.mySeat.coins >= this.table.coins * 5;
	// Higher rank kicks regardless of coins; equal rank also needs the coin margin; a VIP
	// level always blocks.
	if ((isBoss || isOwner && haveMoney) && this.table.vipLevel == 0) {
	    XocDiaTable mySeat = this.kickListener.activity.controller.mySeat;
	    String name = this.table.userName;
	    try {
		JSONObject object = new JSONObject();
		object.put("evt", "ktable");
		// The key is capitalised here, unlike the lowercase name key in the friend request.
		object.put("Name", name);
		GameClient.getInstance().sendGameData(object);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	} else {
	    this.kickListener.activity.showToast(this.kickListener.activity.getString(R.string.ingame_youcantkick)
		    .replace("/someone/", this.table.userName));
	}
    }
}
