/*
 * Restores a round in progress from a state message. The table goes to state S1 and its players
 * are rebuilt from ArrP, with the local player's values taken from GameManager. Seats are
 * assigned, then each player's card lists from the same ArrP are replayed by index. It finishes by
 * calling onStatus on the CN player, starting that player's avatar timer with CT and showing a
 * deck count derived from the card and discard totals. Only JSONException is caught, and the table
 * keeps whatever was set before it.
 */
package com.brilalia.game.tala;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

/** Rebuilds the seats and cards after re-entering an in-progress round. */
final class ApplyRoundState implements Runnable {
    private final JSONObject stateData;

    /**
     * Instantiates a new apply round state.
     * 
     * @param stateData
     *            the state data
     */
    ApplyRoundState(final JSONObject stateData) {
	super();
	this.stateData = stateData;
    }

    @Override
    public void run() {
	try {
	    final JSONArray arrP = this.stateData.getJSONArray("ArrP");
	    GameMessageRouter.getCurrentTable().tableState = StepState.S1;
	    GameMessageRouter.getCurrentTable().clearPlayers();
	    GameMessageRouter.getCurrentTable().setTableProps(
		    this.stateData.getString("N"), this.stateData.getInt("M"),
		    this.stateData.getInt("Id"), this.stateData.getInt("AG"),
		    this.stateData.getInt("V"));
	    for (int i = 0; i < arrP.length(); ++i) {
		final JSONObject player = (JSONObject) arrP.get(i);
		final int av = player.has("Av") ? player.getInt("Av") : -1;
		final long fbId = player.has("FId") ? player.getLong("FId") : 0;
		// The avatar path is built for every entry, including the local one, so an entry without a
		// positive FId needs Url even when the path is not used.
		final String fbPath = fbId > 0 ? fbId + "" : BaseGameActivity
			.buildAvatarUrl(player.getString("Url"), av);

		// The local player is found by a case-insensitive name match and added with GameManager
		// values and a fixed address, not with the message values.
		if (player.getString("N").equalsIgnoreCase(
			GameManager.getInstance().getDisplayName())) {
		    GameMessageRouter.getCurrentTable().addPlayer(
			    GameManager.getInstance().getDisplayName(),
			    GameManager.getInstance().getCoins(),
			    GameManager.getInstance().getRank(),
			    GameManager.getInstance().getVipLevel(),
			    false,
			    0,
			    GameManager.getInstance().statusText,
			    "0.0.0.0");
		} else {
		    GameMessageRouter.getCurrentTable().addRemotePlayer(
			    player.getString("N"), player.getInt("AG"),
			    player.getInt("LQ"), player.getInt("VIP"),
			    player.getBoolean("isStart"), player.getInt("IK"),
			    fbPath, player.getString("sIP"),
			    player.getJSONArray("Arr").length());
		}
	    }
	    GameMessageRouter.getCurrentTable().assignSeats();
	    GameMessageRouter.getCurrentTable().setViewing(false);
	    GameMessageRouter.getCurrentTable().seatedPlayer = GameMessageRouter
		    .getCurrentTable().findPlayer(
			    this.stateData.getString("LN"));
	    int totalDiscards = 0;
	    int totalCards = 0;
	    // This second pass reads players.get(i) for ArrP entry i, so it relies on players keeping
	    // ArrP order after assignSeats.
	    for (int i = 0; i < arrP.length(); ++i) {
		final JSONObject nextPlayer = (JSONObject) arrP.get(i);
		final JSONArray arr = nextPlayer.getJSONArray("Arr");
		final JSONArray arrD = nextPlayer.getJSONArray("ArrD");
		final JSONArray arrH = nextPlayer.getJSONArray("ArrH");
		totalDiscards += arrD.length();
		totalCards += arr.length();
		GameMessageRouter.getCurrentTable().players.get(i).resetRound(
			arr, false);
		GameMessageRouter.getCurrentTable().players.get(i)
			.onCardsUpdate(arrD);
		GameMessageRouter.getCurrentTable().players.get(i).onPlayed(arr);
		if (arrH.length() > 0) {
		    for (int j = 0; j < arrH.length(); ++j) {
			GameMessageRouter.getCurrentTable().players.get(i)
				.onCardsUpdateAt(arrH.getJSONArray(j),
					this.stateData.getInt("CA"));
			// Cards in each ArrH group count toward totalCards along with Arr, while discards come
			// only from ArrD.
			totalCards += arrH.getJSONArray(j).length();
		    }
		}
	    }
	    GameMessageRouter.getCurrentTable().findPlayer(
		    this.stateData.getString("CN")).onStatus(
		    this.stateData.getInt("CA"));
	    GameMessageRouter.getCurrentTable()
		    .findPlayer(this.stateData.getString("CN")).avatarEffect
		    .start(this.stateData.getInt("CT"));

	    // handle any cards in the stack
	    if (totalCards % 9 == 0) {
		// Four cards per player (size << 2) minus the discards, less one more when totalCards is
		// not a multiple of 9. For example, 4 players and 6 discards give 10 with 36 cards and 9
		// with 35 cards; zero cards counts as a multiple.
		GameMessageRouter.getCurrentTable().extraStake = (GameMessageRouter
			.getCurrentTable().players.size() << 2) - totalDiscards;
	    } else {
		GameMessageRouter.getCurrentTable().extraStake = (GameMessageRouter
			.getCurrentTable().players.size() << 2)
			- totalDiscards - 1;
	    }
	    GameMessageRouter.getCurrentTable().deckCardText.setText(""
		    + GameMessageRouter.getCurrentTable().extraStake);
	} catch (final JSONException e) {
	    e.printStackTrace();
	}
    }
}
