/*
 * Adds one player from a join message to the current table. The table returns to state S0, the
 * player is added, a seat is set up for them, markConflictingPlayers runs and the ready state is
 * refreshed, in that order. Nothing runs when no table is showing, and a JSONException stops the
 * sequence wherever it occurs.
 */
package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;

/** Adds one newly joined player to the table. */
final class AddSinglePlayer implements Runnable {
    /** The data. */
    private final JSONObject data;

    /**
     * Instantiates a new adds the single player.
     * 
     * @param data
     *            the data
     */
    AddSinglePlayer(final JSONObject data) {
	super();
	this.data = data;
    }

    @Override
    public void run() {
	try {
	    if (GameMessageRouter.getCurrentTable() == null) {
		return;
	    }
	    GameMessageRouter.getCurrentTable().tableState = StepState.S0;
	    final int av = this.data.has("Av") ? this.data.getInt("Av") : -1;
	    // A positive FId becomes the avatar path in decimal form; otherwise Url is required and Av
	    // defaults to -1.
	    final long fbId = this.data.has("FId") ? this.data.getLong("FId") : 0;
	    final String fbPath = fbId > 0 ? fbId + "" : BaseGameActivity.buildAvatarUrl(
		    this.data.getString("Url"), av);
	    GameMessageRouter.getCurrentTable().addPlayer(this.data.getString("N"),
		    this.data.getInt("AG"), this.data.getInt("LQ"), this.data.getInt("VIP"),
		    this.data.getBoolean("isStart"), this.data.getInt("IK"), fbPath,
		    this.data.getString("sIP"));
	    int freeSeat = GameMessageRouter.getCurrentTable().getFreeSeat();
	    // The new player is taken as the last entry of players. At exactly two players the knock
	    // sound plays and seat 2 overrides the free seat, so getFreeSeat is still called but its
	    // result is dropped.
	    if (GameMessageRouter.getCurrentTable().players.size() == 2) {
		com.brilalia.util.SoundPlayer.play(GameMessageRouter.getCurrentTable(),
			danhbaitienlen.choibai3c.bigkool2015.R.raw.knock);
		freeSeat = 2;
	    }
	    GameMessageRouter.getCurrentTable()
		    .players.get(GameMessageRouter.getCurrentTable().players.size() - 1)
		    .setupSeat(freeSeat);
	    GameMessageRouter.getCurrentTable().markConflictingPlayers();
	    GameMessageRouter.getCurrentTable().updateReadyState();
	} catch (final JSONException e) {
	    e.printStackTrace();
	}
    }
}
