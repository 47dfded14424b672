/*
 * Keeps one shared record of the Ba cay table: the seated players, the table state and a UI
 * Handler. Each on... method reads a server JSON message, whose payload sits in its "data" string.
 * It then updates the players or the state, and many of them post a tagged Message2 through
 * sendAndWait. sendAndWait blocks the calling thread until the UI side notifies
 * BaseGameActivity.resumeLock. GameManager.gameStateG holds the local player's seat index and is
 * refreshed by updateSelfIndex whenever the player list changes. setHandler must have been called,
 * or nothing reaches the UI.
 */
package com.brilalia.game.bacay;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;
import com.brilalia.util.Message2;

public final class BacayTableManager {
	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	public static BacayTableManager instance;
	/**
	 * Seats in server order; reset replaces this list rather than clearing it, so a reference
	 * taken before a reset keeps the old list.
	 */
	public ArrayList<BacayTable> players;
	public static int MODE_FIRST = 1;
	public static int MODE_SECOND = 2;
	public static int MODE_THIRD = 3;
	public boolean loaded = false;
	public List pendingPlayers;
	public List readyPlayers;
	/**
	 * One entry per result in the last onRoundResult; cleared at the start of each result.
	 */
	public ArrayList<TableEventHandler> cardSets;
	private Handler handler;
	private TableState state;

	public final void removePlayer(final String username, final int playerCount) {
		// Passed to the UI with "ltable". It is 0 when another player's seat is removed, 1 when
		// the table is reset or the local player leaves outside State4, and 2 otherwise.
		int dismiss = 2;
		if (players.size() == 1 && username.equals(String.valueOf(playerCount))) {
			// Checked before reset, because reset sets State0.
			if (!isState(TableState.State4)) {
				dismiss = 1;
			}
			getInstance().reset();
		}
		else if (GameManager.getInstance().getDisplayName().equals(username)) {
			if (!isState(TableState.State4)) {
				dismiss = 1;
			}
			// Only the state changes here; the local seat stays in the list.
			getInstance().setState(TableState.State0);
		}
		else {
			// If the name is not seated, indexOfPlayer returns -1 and no seat is
			// removed.
			final int indexOfPlayer = this.indexOfPlayer(username);
			if (indexOfPlayer >= 0) {
				this.players.remove(indexOfPlayer);
			}
			Logger.log(3, "LEFT_TABLE", "remove player: " + indexOfPlayer);
			// Removing a seat shifts later seats down by one, so the local index must be
			// recomputed.
			updateSelfIndex();
			dismiss = 0;
		}
		this.sendAndWait(new Message2("ltable", null, Integer.valueOf(dismiss)));
	}
	
	/**
	 * Matches case-insensitively and stops at the first match; if the local display name is not
	 * seated, gameStateG keeps its old value.
	 */
	private void updateSelfIndex() {
		for (int i = 0; i < this.players.size(); ++i) {
			if (((BacayTable) this.players.get(i)).getChatName().equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
				GameManager.gameStateG = i;
				break;
			}
		}
	}
	/**
	 * Linear case-insensitive search by chat name: returns the first matching index, or -1 for no
	 * match and for an empty list.
	 */
	public final int indexOfPlayer(final String s) {
		int n = -1;
		int n2 = 0;
		while (true) {
			if (n2 > this.players.size() - 1) {
				n = -1;
				break;
			}
			if (((BacayTable)this.players.get(n2)).getChatName().equalsIgnoreCase(s)) {
				n = n2;
				break;
			}
			++n2;
		}
		return n;
	}
	/**
	 * Replaces the player list from the "ArrP" array inside the JSON text held in "data", then
	 * marks the table loaded. A missing required key throws JSONException to the caller.
	 */
	public final void onTableInfo(final JSONObject jsonObject) throws JSONException {
		this.reset();
		final String string = jsonObject.getString("data");
		final String string2 = new JSONObject(string).getString("ArrP");
		Logger.log(3, "Ba cay", "ArrP=" + string2);
		final JSONArray jsonArray = new JSONArray(string2);
		for (int i = 0; i < jsonArray.length(); ++i) {
			final JSONObject jsonObject2 = (JSONObject)jsonArray.get(i);
			Logger.log(3, "bacay add pls", "player:" + (JSONObject)jsonArray.get(i));
			final String string3 = jsonObject2.getString("N");
			int int1;
			// Av and FId are optional and default to 0.
			if (jsonObject2.has("Av")) {
				int1 = jsonObject2.getInt("Av");
			}
			else {
				int1 = 0;
			}
			long long1;
			if (jsonObject2.has("FId")) {
				long1 = jsonObject2.getLong("FId");
			}
			else {
				long1 = 0L;
			}
			// A positive FId is used alone as the avatar string, e.g. FId 4821 gives "4821".
			// Otherwise the string is built from Url and Av, so Url is required only then.
			final String avatarUrl = (long1 > 0) ? ("" + long1) : BaseGameActivity.buildAvatarUrl(jsonObject2.getString("Url"), int1);
			// Seats are added in array order, which fixes the indices used by indexOfPlayer and
			// gameStateG.
			this.players.add(new BacayTable(-1, string3, jsonObject2.getInt("AG"), jsonObject2.getInt("LQ"), jsonObject2.getInt("VIP"), jsonObject2.getBoolean("isStart"), jsonObject2.getInt("IK"), avatarUrl));
		}
		this.updateSelfIndex();
		this.loaded = true;
		GameManager.waitForGameThread();
	}

	public final TableState getState() {
		return this.state;
	}
	/**
	 * Returns null when the name is not seated.
	 */
	public final BacayTable findPlayer(final String username) {
		final int indexOfPlayer = indexOfPlayer(username);
		return (indexOfPlayer >= 0) ? ((BacayTable) this.players.get(indexOfPlayer)) : null;
	}
	/**
	 * Parses like onTableInfo, but sets waitingForWakeup, which makes onRoundResult keep absolute
	 * seat indices. It leaves the state StateUnknown and loaded false. A JSONException is logged,
	 * not thrown, and players parsed before the failing entry stay in the list.
	 */
	public final void onRoomInfo(final JSONObject jsonObject) {
		this.reset();
		// Set after reset, which clears it.
		GameManager.waitingForWakeup = true;
		this.state = TableState.StateUnknown;
		try {
			final String string = jsonObject.getString("data");
			final String string2 = new JSONObject(string).getString("ArrP");
			Logger.log(3, "Ba cay", "ArrP=" + string2);
			final JSONArray jsonArray = new JSONArray(string2);
			for (int i = 0; i < jsonArray.length(); ++i) {
				final JSONObject jsonObject2 = (JSONObject)jsonArray.get(i);
				Logger.log(3, "Ba cay", "player:" + (JSONObject)jsonArray.get(i));
				final String string3 = jsonObject2.getString("N");
				int int1;
				if (jsonObject2.has("Av")) {
					int1 = jsonObject2.getInt("Av");
				}
				else {
					int1 = 0;
				}
				long long1;
				if (jsonObject2.has("FId")) {
					long1 = jsonObject2.getLong("FId");
				}
				else {
					long1 = 0L;
				}
				final String avatarUrl = (long1 > 0) ? ("" + long1) : BaseGameActivity.buildAvatarUrl(jsonObject2.getString("Url"), int1);
				this.players.add(new BacayTable(-1, string3, jsonObject2.getInt("AG"), jsonObject2.getInt("LQ"), jsonObject2.getInt("VIP"), jsonObject2.getBoolean("isStart"), jsonObject2.getInt("IK"), avatarUrl));
			}
			this.loaded = false;
			GameManager.waitForGameThread();
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	public BacayTableManager() {
		this.loaded = false;
		this.pendingPlayers = new ArrayList();
		this.readyPlayers = new ArrayList();
		this.cardSets = new ArrayList();
		this.state = TableState.StateUnknown;
		this.reset();
	}
	public static BacayTableManager getInstance() {
		if (BacayTableManager.instance == null) {
			BacayTableManager.instance = new BacayTableManager();
		}
		return BacayTableManager.instance;
	}

	/**
	 * An entry that cannot be read as an int is logged and leaves 0 in its slot, so the result
	 * always has the array's length.
	 */
	private static int[] parseIntArray(final JSONArray jsonArray) {
		final int[] array = new int[jsonArray.length()];
		int j;
		for (int i = 0; i < jsonArray.length(); ++i) {
			try {
				j = jsonArray.getInt(i);
				array[i] = j;
			}
			catch (JSONException ex) {
				ex.printStackTrace();
			}
		}
		return array;
	}
	
	/**
	 * Starts a new empty list, sets State0 and clears waitingForWakeup.
	 */
	private void reset() {
		this.players = new ArrayList();
		this.state = TableState.State0;
		GameManager.waitingForWakeup = false;
	}

	public final boolean isState(final TableState tableState) {
		return this.state == tableState;
	}
	public final void resetRound() {
		int n = 0;
		while (true) {
			if (n >= this.players.size()) {
				break;
			}
			((BacayTable)this.players.get(n)).resetReady();
			++n;
		}
	}
	public final void setHandler(final Handler handler) {
		this.handler = handler;
	}

	public final void setState(final TableState state) {
		this.state = state;
	}

	/**
	 * Expects "data" as a bracketed comma list such as "[12,5,40]", which loses its first and last
	 * character and splits to {12,5,40}. Those cards go to the local seat before "lc" is posted.
	 * Spaces, or an empty "[]", make Integer.valueOf throw NumberFormatException, which this catch
	 * does not handle.
	 */
	public final void onDealCards(final JSONObject jsonObject) {
		this.state = TableState.State3;
		try {
			final String string = jsonObject.getString("data");
			final String[] split = string.substring(1, string.length() - 1).split(",");
			final int[] array = new int[split.length];
			for (int i = 0; i < split.length; ++i) {
				array[i] = Integer.valueOf(split[i]);
			}
			this.getCurrentPlayer().setCards(array);
			this.sendAndWait(new Message2("lc", null, null));
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
	public final boolean isNotState(final TableState tableState) {
		return this.state != tableState;
	}
	/**
	 * Recomputes the local index first; if the local name is not seated, the old gameStateG is
	 * used and may be outside the list.
	 */
	public final BacayTable getCurrentPlayer() {
		this.updateSelfIndex();
		return (BacayTable)this.players.get(GameManager.gameStateG);
	}
	/**
	 * Posts the "data" JSON array itself with tag "cc". Text that is not a JSON array is logged
	 * and nothing is posted, though the state is already State1.
	 */
	public final void onRoundStart(final JSONObject jsonObject) {
		this.state = TableState.State1;
		try {
			this.sendAndWait(new Message2("cc", null, new JSONArray(jsonObject.getString("data"))));
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	// Posts the message to the UI handler and blocks until the UI side wakes this thread.
	public final void sendAndWait(final Message2 message2) {
		// Without a handler nothing is posted and the call returns at once.
		if (this.handler != null) {
			final Message message = new Message();
			message.what = 503;
			message.obj = message2;
			// Posting while holding resumeLock means the UI thread can only notify once wait has
			// released the lock, since notify needs the same monitor, so the wake-up cannot be
			// missed.
			synchronized (BaseGameActivity.resumeLock) {
				Logger.log(4, "THREAD GD", "SEND SIGNAL");
				this.handler.sendMessage(message);
				try {
					BaseGameActivity.resumeLock.wait();
					Logger.log(4, "THREAD GD", "GET WAKEUP");
				}
				catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	/**
	 * Clears the pending and ready lists before posting the raw "data" text with "cn".
	 */
	public final void onRoundPrepare(final JSONObject jsonObject) {
		this.state = TableState.State2;
		try {
			final String string = jsonObject.getString("data");
			this.pendingPlayers.clear();
			this.readyPlayers.clear();
			getInstance().sendAndWait(new Message2("cn", string, null));
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Same card parsing and failure cases as onDealCards, but posts "cb".
	 */
	public final void onSpecialDeal(final JSONObject jsonObject) {
		this.state = TableState.State3;
		try {
			final String string = jsonObject.getString("data");
			final String[] split = string.substring(1, string.length() - 1).split(",");
			final int[] array = new int[split.length];
			for (int i = 0; i < split.length; ++i) {
				array[i] = Integer.valueOf(split[i]);
			}
			this.getCurrentPlayer().setCards(array);
			this.sendAndWait(new Message2("cb", null, null));
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Parses the name N and the bracketed Arr list from the "data" object and posts them with
	 * "lb"; unlike the deal handlers it stores no cards on a seat.
	 */
	public final void onPlayerCards(final JSONObject jsonObject) {
		this.state = TableState.State3;
		try {
			final JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));
			final String string = jsonObject2.getString("N");
			final String string2 = jsonObject2.getString("Arr");
			final String[] split = string2.substring(1, string2.length() - 1).split(",");
			final int[] array = new int[split.length];
			for (int i = 0; i < split.length; ++i) {
				array[i] = Integer.valueOf(split[i]);
			}
			this.sendAndWait(new Message2("lb", string, array));
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
	public final void onRoundResult(final JSONObject jsonObject) {
		this.state = TableState.State4;
		// Read once before the loop so every result entry uses the same reference seat and mode.
		final int gameStateG = GameManager.gameStateG;
		final boolean waitingForWakeup = GameManager.waitingForWakeup;
		this.cardSets.clear();
		try {
			final JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
			final int length = this.players.size();
			for (int i = 0; i < jsonArray.length(); ++i) {
				final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				final String string = jsonObject2.getString("N");
				final int int1 = jsonObject2.getInt("M");
				final int int2 = jsonObject2.getInt("AG");
				final int[] parseIntArray = parseIntArray(jsonObject2.getJSONArray("ArrCard"));
				final int indexOfPlayer = indexOfPlayer(string);
				int n;
				// After onRoomInfo the absolute seat index is kept.
				if (waitingForWakeup) {
					n = indexOfPlayer;
				}
				else {
					// seat position relative to the local player
					n = (indexOfPlayer + length - gameStateG) % length;
				}
				// E.g. 4 seats, local player at 2, named player at 0: (0 + 4 - 2) % 4 = 2. An
				// unseated name has index -1 and still gets an entry.
				this.cardSets.add(new TableEventHandler(this, n, int1, parseIntArray));
				// Coins are updated only for seated names.
				final BacayTable player = findPlayer(string);
				if (player != null) {
					player.setCoins(int2);
				}
				// The local balance is also updated, unless the playing table's stake is 5.
				if (string.equals(GameManager.getInstance().getDisplayName()) && TableEventHandler.getPlayingTable().stake != 5) {
					GameManager.getInstance().setCoins(int2);
				}
			}
			this.sendAndWait(new Message2("finish", null, null));
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Posts "pb" only when NN names the local player, passing N and the whole data object.
	 */
	public final void onPairBroadcast(final JSONObject jsonObject) {
		Logger.log(3, "Ba cay", "Y\u00caU C\u1ea6U \u0110\u00c1NH BI\u00caN GI\u1edaI");
		try {
			final JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));
			final String string = jsonObject2.getString("NN");
			final String string2 = jsonObject2.getString("N");
			if (string.equals(GameManager.getInstance().getDisplayName())) {
				this.sendAndWait(new Message2("pb", string2, jsonObject2));
			}
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Posts "fb" only when N names the local player, passing NN and the whole data object.
	 */
	public final void onPairAccepted(final JSONObject jsonObject) {
		Logger.log(3, "Ba cay", "OK Y\u00caU C\u1ea6U \u0110\u00c1NH BI\u00caN GI\u1edaI");
		try {
			final JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));
			final String string = jsonObject2.getString("NN");
			final String string2 = jsonObject2.getString("N");
			if (string2.equals(GameManager.getInstance().getDisplayName())) {
				this.sendAndWait(new Message2("fb", string, jsonObject2));
			}
		}
		catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Posts the parsed data object with "pk" for every such message, with no name check.
	 */
	public final void onPlayerKicked(final JSONObject jsonObject) {
		Logger.log(3, "Ba cay", "OK Y\u00caU C\u1ea6U K\u00c9 C\u1eecA");
		try {
			this.sendAndWait(new Message2("pk", null, new JSONObject(jsonObject.getString("data"))));
		}
		catch (final JSONException ex) {
			ex.printStackTrace();
		}
	}

	public final void onTableRefresh(final JSONObject jsonObject) throws JSONException {
		// Read before reset, which sets State0. If the table was in play, the new list is posted
		// as "stable"; otherwise loaded is cleared and the game thread waits.
		final boolean b = this.state != TableState.State0;
		final String string = jsonObject.getString("data");
		final JSONObject jsonObject2 = new JSONObject(string);
		// From here on, a failure reading ArrP or a player leaves the list emptied or partly
		// filled.
		this.reset();
		final String string2 = jsonObject2.getString("ArrP");
		final JSONArray jsonArray = new JSONArray(string2);
		this.players.clear();
		for (int i = 0; i < jsonArray.length(); ++i) {
			final JSONObject jsonObject3 = (JSONObject)jsonArray.get(i);
			Logger.log(3, "Ba cay", "player:" + (JSONObject)jsonArray.get(i));
			int int1;
			if (jsonObject3.has("Av")) {
				int1 = jsonObject3.getInt("Av");
			}
			else {
				int1 = 0;
			}
			long long1;
			if (jsonObject3.has("FId")) {
				long1 = jsonObject3.getLong("FId");
			}
			else {
				long1 = 0L;
			}
			final String avatarUrl = (long1 > 0) ? ("" + long1) : BaseGameActivity.buildAvatarUrl(jsonObject3.getString("Url"), int1);
			this.players.add(new BacayTable(-1, jsonObject3.getString("N"), jsonObject3.getInt("AG"), jsonObject3.getInt("LQ"), jsonObject3.getInt("VIP"), jsonObject3.getBoolean("isStart"), jsonObject3.getInt("IK"), avatarUrl));
		}
		this.updateSelfIndex();
		if (b) {
			this.sendAndWait(new Message2("stable", null, null));
		}
		else {
			this.loaded = false;
			GameManager.waitForGameThread();
		}
	}

	/**
	 * Appends the joining player at the end, recomputes the local index and posts "jtable" with
	 * the name; a name already seated is added again.
	 */
	public final void onPlayerJoined(final JSONObject jsonObject) throws JSONException {
		final String string = jsonObject.getString("data");
		final JSONObject jsonObject2 = new JSONObject(string);
		final String string2 = jsonObject2.getString("N");
		int int1;
		if (jsonObject2.has("Av")) {
			int1 = jsonObject2.getInt("Av");
		}
		else {
			int1 = 0;
		}
		long long1;
		if (jsonObject2.has("FId")) {
			long1 = jsonObject2.getLong("FId");
		}
		else {
			long1 = 0L;
		}
		final String avatarUrl = (long1 > 0) ? ("" + long1) : BaseGameActivity.buildAvatarUrl(jsonObject2.getString("Url"), int1);
		this.players.add(new BacayTable(-1, string2, jsonObject2.getInt("AG"), jsonObject2.getInt("LQ"), jsonObject2.getInt("VIP"), jsonObject2.getBoolean("isStart"), jsonObject2.getInt("IK"), avatarUrl));
		this.updateSelfIndex();
		this.sendAndWait(new Message2("jtable", string2, null));
	}
	/**
	 * Reads the name from the top-level "Name" key, not from "data", marks that seat ready and
	 * posts "rtable". An unseated name makes findPlayer return null and the call throw
	 * NullPointerException.
	 */
	public final void onPlayerRemoved(final JSONObject jsonObject) throws JSONException {
		final String string = jsonObject.getString("Name");
		findPlayer(string).setReady(true);
		this.sendAndWait(new Message2("rtable", string, null));
	}
}
