package com.brilalia.game.tala;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

/** Asks the server to kick a player once the dialog is confirmed. */
final class KickPlayerClickListener extends DialogClickListener {
    /** The owner. */
    private PlayerSeat2 owner;

    /** The player name. */
    private final String playerName;

    /**
     * Instantiates a new kick player click listener.
     * 
     * @param thisPlayerSeat
     *            the this player seat
     * @param tmpDialog
     *            the tmp dialog
     * @param playerName
     *            the player name
     */
    KickPlayerClickListener(final PlayerSeat2 thisPlayerSeat,
	    final Dialog tmpDialog, final String playerName) {
	super(tmpDialog);
	this.owner = thisPlayerSeat;
	this.playerName = playerName;
    }

    @Override
    public void onClick(final View paramView) {
	// The dialog closes before any checks, so a refused kick shows only a toast.
	dialog.dismiss();
	final PlayerSeat target = this.owner.table
		.findPlayer(this.playerName);
	if (target == null) {
	    return;
	}
	// A kick is allowed against a lower VIP level, or the same level when the kicker has at least
	// five times the target's money; a target who is ready can never be kicked.
	final boolean needsHigherRank = this.owner.table.ownPlayer.minimum > target.minimum;
	final boolean sameRank = this.owner.table.ownPlayer.minimum == target.minimum;
	final boolean highStake = this.owner.table.ownPlayer.gameId >= target.gameId * 5;
	if (!needsHigherRank && !(sameRank && highStake) || target.vip) {
	    this.owner.table.showToast("Bạn không thể kick " + this.playerName);
	    return;
	}
	try {
	    final JSONObject jData = new JSONObject();
	    jData.put("evt", "ktable");
	    jData.put("Name", this.playerName);
	    GameClient.getInstance().sendGameData(jData);
	} catch (final Exception e) {
	    e.printStackTrace();
	}
    }
}
