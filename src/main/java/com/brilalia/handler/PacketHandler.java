/*
 * Receives every incoming packet from the connection, refreshes the client's lastActivity and then
 * branches on the packet's class. Replies that change the screen are posted as Runnable tasks to
 * the UI thread. Game payloads are decoded as UTF-8 JSON and passed to the dispatcher chosen by
 * GameManager.gameId, and service payloads go to ServerMessage. A table list is turned into
 * RoomInfo objects, filtered, padded with tables generated from GameParams and sorted with
 * TableComparator. It is then published to GameManager before UpdateGameListTask refreshes the
 * screen.
 */
package com.brilalia.handler;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.c.a.c.a.A;
import com.c.a.c.a.B;
import com.c.a.c.a.E;
import com.c.a.c.a.M;
import com.c.a.c.a.ac;
import com.c.a.c.a.ae;
import com.c.a.c.a.al;
import com.c.a.c.a.at;
import com.c.a.c.a.au;
import com.c.a.c.a.s;
import com.c.a.c.a.t;
import com.welvovex.game.CardCombos;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.game.bacay.TableEventHandler;
import com.brilalia.game.binh.MessageDispatcher;
import com.brilalia.game.chan.ChanDispatcher;
import com.brilalia.game.tala.GameMessageRouter;
import com.zenvevan.GameManager;
import com.zenvevan.GameParams;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.zenvevan.RoomInfo;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.UserListLoader;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PacketHandler implements com.c.a.b.a.a.h {

	public PacketHandler(GameClient client) {
		this.client = client;
	}

	GameClient client;

	/**
	 * Reads the fixed fields a to d, then overrides the defaults from the key/value entries in e.
	 * "N" and "ArrN" hold UTF-8 text, "AG", "T" and "M" hold 4-byte ints, and "SEATED" holds a
	 * 2-byte short that replaces the count taken from d. Unknown keys are ignored. Returns null
	 * when the final count is zero or less, for example when the SEATED entry is 0.
	 */
	private RoomInfo convertTable(au original) {

		// extract id information
		int id = original.a;
		int mark = 0;
		int tourId = 0;
		short maxPlayers = original.c;
		short numPlayers = original.d;
		int aG = 0;
		String name = "";
		String players = "";
		String gameState = original.b;

		// extract arbitrary data
		List<ac> arbitraryData = original.e;
		for (int i = 0; i < arbitraryData.size(); i++) {

			if (arbitraryData.get(i).a.equals("N")) {
				name = toUtf8(arbitraryData.get(i).c).trim();
			} else if (arbitraryData.get(i).a.equals("ArrN")) {
				players = toUtf8(arbitraryData.get(i).c).trim();
			} else if (arbitraryData.get(i).a.equals("AG")) {
				// ByteBuffer.wrap reads big-endian by default, and getInt throws
				// BufferUnderflowException if fewer than four bytes are present.
				aG = ByteBuffer.wrap(arbitraryData.get(i).c).getInt();

			} else if (arbitraryData.get(i).a.equals("T")) {
				tourId = ByteBuffer.wrap(arbitraryData.get(i).c).getInt();

			} else if (arbitraryData.get(i).a.equals("M")) {
				mark = ByteBuffer.wrap(arbitraryData.get(i).c).getInt();

			} else if (arbitraryData.get(i).a.equals("SEATED")) {
				numPlayers = ByteBuffer.wrap(arbitraryData.get(i).c).getShort();

			}

		}
		if (numPlayers > 0)
			return new RoomInfo(name, mark, id, tourId, maxPlayers, numPlayers,
					gameState, players, aG);
		else {
			return null;
		}
	}

	private static String toUtf8(final byte[] bytes) {
		try {
			return new String(bytes, "UTF-8");
		} catch (final UnsupportedEncodingException e) {
			throw new IllegalStateException("Missing UTF-8?!");
		}
	}

	@Override
	public final void a(final com.c.a.c.d packet) {
		System.out.println("GET PACKET : " + packet.a());
		com.crashlytics.android.Crashlytics.log(3, "<-- receive", packet.toString());
		// Done before any branch, so a packet of any type, even one that matches no branch, holds
		// off the watchdog timeout.
		this.client.updateLastActivity();

		// PING/PONG
		if (packet instanceof ae) {
			// The received id is sent back unchanged through sendAck.
			final int id = ((ae) packet).a;
			this.client.sendAck(id);
		} else if (packet instanceof M) {
			// Cleared for every login reply, success or failure, so the watchdog can stop once the
			// connection is gone.
			GameClient.connecting = false;
			final M msg = (M) packet;

			// Success needs code b equal to 0 and a positive player id in a; any other combination
			// is handled as a failure.
			if (msg.b == 0 && msg.a > 0) {
				GameManager.playerId = msg.a;
				com.crashlytics.android.Crashlytics.setUserIdentifier(String.valueOf(msg.a));
				com.crashlytics.android.Crashlytics.setUserName(GameManager.getInstance().getUsername());

				// Game id 9006 selects game 8006 instead; every other id selects itself through
				// sendJoinGame.
				if (GameManager.gameId == 9006) {
					this.client.sendSelectGame(8006);
				} else {
					this.client.sendJoinGame();
				}
				SharedPreferences settings = PreferenceManager
						.getDefaultSharedPreferences(BaseGameActivity
								.getInstance());
				// The host that logged in successfully is stored in the default preferences under
				// "host".
				settings.edit().putString("host", GameClient.HOST).commit();
			} else {

				SharedPreferences settings = PreferenceManager
						.getDefaultSharedPreferences(GameManager
								.getCurrentActivity());
				// On failure the stored "gameid" preference is set to 8011 before the error dialog
				// is posted.
				settings.edit().putInt("gameid", 8011).commit();
				GameManager.getCurrentActivity().runOnUiThread(
						new LoginResultTask(this, msg));
			}
		} else if (packet instanceof al) {
			final String json = toUtf8(((al) packet).e);
			com.crashlytics.android.Crashlytics.log(3, "PacketHandler", "Handle ServiceTransportPacket:" + json);

			ServerMessage.dispatchEvent(json);

		} else if (packet instanceof t) {
			// The table id from every game packet overwrites GameManager.tableId before the
			// payload is dispatched.
			GameManager.tableId = ((t) packet).a;
			final String json = toUtf8(((t) packet).c);
			com.crashlytics.android.Crashlytics.log(3, "PacketHandler", "Handle GameTransportPacket:" + json);
			try {
				// A game id with no branch below is logged but never dispatched. Ids 8006 and 8007
				// parse the text into a JSONObject here, so malformed JSON for them ends in the
				// catch below.
				if (GameManager.gameId == 8002) {
					TableEventHandler.handleMessage(json);
				} else if (GameManager.gameId == 8005) {
					CardCombos.dispatchServerEvent(json);
				} else if (GameManager.gameId == 8012) {
					CardCombos.dispatchServerEvent(json);
				} else if (GameManager.gameId == 8008) {
					CardCombos.dispatchServerEvent(json);
				} else if (GameManager.gameId == 8004) {

					// The 8004 dispatcher is created on its first packet and reused for later
					// ones.
					if (MessageDispatcher.instance == null) {
						MessageDispatcher.instance = new MessageDispatcher();
					}
					MessageDispatcher.instance.dispatch(json);

				} else if (GameManager.gameId == 8010) {
					CardCombos.dispatchServerEvent(json);
				} else if (GameManager.gameId == 8006) {
					GameMessageRouter.handleMessage(new JSONObject(json));
				} else if (GameManager.gameId == 8007) {
					ChanDispatcher.dispatch(new JSONObject(json));
				} else if (GameManager.gameId == 8003) {
					CardCombos.dispatchServerEvent(json);
				} else if (GameManager.gameId == 8013) {
					CardCombos.dispatchServerEvent(json);
				} else if (GameManager.gameId == 8014) {
					CardCombos.dispatchServerEvent(json);
				} else if (GameManager.gameId == 8015) {
					CardCombos.dispatchServerEvent(json);
				}

			} catch (JSONException e) {
				e.printStackTrace();

			}

		} else if (packet instanceof s) {
			com.crashlytics.android.Crashlytics.log(3, "langquat",
					"forced to logout code: "
							+ ((s) packet).a);

			// The logout code is only logged; LogoutTask receives no data from the packet.
			BaseGameActivity.getInstance().runOnUiThread(new LogoutTask(this));
		} else if (packet instanceof A) {
			final A msg = (A) packet;
			// The waiting dialog is dismissed for every join reply. A zero code in b stores the
			// joined table id from a, and any other code posts JoinErrorTask.
			BaseGameActivity.getInstance().runOnUiThread(new ReturnToLobbyTask(this));

			if (msg.b == 0) {
				GameManager.tableId = msg.a;

			} else {
				GameManager.getCurrentActivity().runOnUiThread(
						new JoinErrorTask(this, msg));
			}

		} else if (packet instanceof E) {
			// ignored

		} else if (packet instanceof com.c.a.c.a.e) {
			final com.c.a.c.a.e TOP = (com.c.a.c.a.e) packet;
			// Only a b value of -1 updates the current table id.
			if (TOP.b == -1) {
				GameManager.tableId = TOP.a;
			}
		} else if (packet instanceof B) {
			final B bikick = (B) packet;
			com.crashlytics.android.Crashlytics.log(3, "PacketHandler", "BI KICK: " + bikick.toString());
		} else if (packet instanceof at) {
			final at list = (at) packet;
			// Every table list first triggers resendState.
			this.client.resendState();
			List<au> importedTables = list.a;
			com.crashlytics.android.Crashlytics.log(3, "PacketHandler", "handleTableSnapshotList:"
					+ importedTables.size());
			List<RoomInfo> tables = new ArrayList<RoomInfo>();
			for (int i = 0; i < importedTables.size(); i++) {
				RoomInfo table = convertTable(importedTables.get(i));
				// convertTable may return null; both checks below skip such entries.
				if (LQ.serverType == GameType.dautruong
						&& table != null) {
					table.setName("Không đối thủ");
				}
				// A table is kept only if its mark appears in GameManager.pendingGames.
				if (table != null
						&& GameManager.pendingGames
								.contains(table.getMark())) {
					// With dayMode set, only tables with a free seat are listed.
					if (BaseGameActivity.dayMode) {
						if (table.getItems().size() < table.getMaxPlayers())
							tables.add(table);
					} else {
						tables.add(table);
					}
				}

			}
			System.out.println("handleTableSnapshotList: " + tables.size());
			// Extra tables come from GameParams.paramsByGame for the current game; if the game has
			// no entry, none are added.
			JSONArray arrMarks = (JSONArray) GameParams.paramsByGame.get(GameManager.gameId);
			if (arrMarks != null) {

				try {
					Random random = new Random();

					// The index is gameStateE - 1, so gameStateE counts from 1. Each key of that
					// object is a mark, and its value is how many tables to generate for that
					// mark.
					JSONObject marks = arrMarks.getJSONObject(GameManager.gameStateE - 1);
					@SuppressWarnings("unchecked")
					Iterator<String> iterator = marks.keys();
					// Seats per generated table: 4, 9 or 5 for the listed game ids, and 1 for any
					// other game.
					int amount = 1;
					if (GameManager.gameId == 8004 || GameManager.gameId == 8005 || GameManager.gameId == 8006 || GameManager.gameId == 8007) {
						amount = 4;

					} else if (GameManager.gameId == 8002 || GameManager.gameId == 8010){
						amount = 9;
					} else if (GameManager.gameId == 8003
							|| GameManager.gameId == 8012) {
						amount = 5;
					}
					while (iterator.hasNext()) {
						String key = iterator.next();
						int size = marks.getInt(key);
						// Example: marks {"1000":2} in game 8002 give two tables of mark 1000.
						// Each has all 9 of 9 seats filled with names from UserListLoader and a
						// random id below 20000.
						for (int i = 0; i < size; i++) {
							int mark = Integer.valueOf(key);
							int id = random.nextInt(20000);
							int arr = 1;
							int maxPlayer = amount;
							String items = "[";

							int max = UserListLoader.getUserList().size();

							for (int j = 0; j < amount; j++) {
								int index = random.nextInt(max - 1);
								// Names are drawn with replacement, so one table can list the same
								// name more than once.
								items += "\"" + UserListLoader.getUserList().get(index) + "\"";

								if (j < amount - 1) {
									items += ",";
								}
							}

							items += "]";

							// The name is built from the formatted mark, but the dautruong server
							// type replaces it with the same fixed name used for real tables
							// above.
							String name = "V0 - " + MoneyFormat.format(mark)
									+ " - X10";
							if(LQ.serverType == GameType.dautruong){
								name = "Không đối thủ";
							}
							// Each generated table passes the same count as maxPlayers and seated
							// count, an empty game state, and 1 in both the tourId and aG
							// positions.
							RoomInfo table = new RoomInfo(name, mark, id, arr,
									(short) maxPlayer, (short) maxPlayer, "", items, 1);
							tables.add(table);

						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The shared list is replaced entirely, sorted by mark then player count, once the new
			// one is full.
			RoomInfo[] rooms = new RoomInfo[tables.size()];
			// The sort order follows BaseGameActivity.decreaseMode as it stands at this moment.
			Collections.sort(tables, new TableComparator(this));
			for (int i = 0; i < tables.size(); i++) {
				rooms[i] = tables.get(i);
			}
			GameManager.getInstance().items = rooms;
			// The UI refresh is posted only after items holds the new array, so the refreshed
			// screen reads the complete list.
			BaseGameActivity.getInstance().runOnUiThread(new UpdateGameListTask(this));

		}
	}
}
