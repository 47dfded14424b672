/*
 * Singleton client that opens the game-server connection, logs in and builds each outgoing packet.
 * Every packet goes to a single-thread executor, so packets leave in call order. login()
 * disconnects, connects to HOST on port 4123 with a PacketHandler attached, sends the login packet
 * if the connection reports connected, and starts a ConnectionWatchdog. The static connecting flag
 * is set here and cleared by PacketHandler on the login reply. lastActivity is refreshed by
 * PacketHandler and drives the watchdog's timeout. tableState is shared by sendStateUpdate,
 * sendStateRequest and resendState.
 */
package com.brilalia.handler;

import com.c.a.c.a.D;
import com.c.a.c.a.I;
import com.c.a.c.a.J;
import com.c.a.c.a.L;
import com.c.a.c.a.ac;
import com.c.a.c.a.ae;
import com.c.a.c.a.al;
import com.c.a.c.a.i;
import com.c.a.c.a.t;
import com.c.a.c.a.z;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameClient {

	/**
	 * Creates the instance on the first call; later calls return the same object.
	 */
	public static GameClient getInstance() {
		if (instance == null) {
			instance = new GameClient();
		}
		return instance;
	}

	// The game-server address is a setting (system property "gameserver.host", loopback unless set);
	// the server list of the downloaded config replaces it per game.
	public static String HOST = System.getProperty("gameserver.host", "127.0.0.1");
	/**
	 * Host used by the current connection; login() copies HOST into it just before connecting.
	 */
	public static String currentHost = HOST;
	/**
	 * Null until the first login; SendPacketTask synchronizes on this object while writing a
	 * packet.
	 */
	com.c.a.b.a.a.b_2 connection;

	private static GameClient instance;


	private String tableState = "";
	private Thread watchdog;
	/**
	 * Every Java platform must support UTF-8, so the catch branch is not expected to run.
	 */
	private static String toUtf8(final byte[] bytes) {
		try {
			return new String(bytes, "UTF-8");
		} catch (final UnsupportedEncodingException e) {
			throw new IllegalStateException("Missing UTF-8?!");
		}
	}

	/**
	 * Set by login() and cleared by PacketHandler when any login reply arrives; while it is true
	 * the watchdog keeps running even without a connection.
	 */
	public static boolean connecting = false;
	/** One sending thread, so that packets leave in the order they were sent (a mail's delete before the page reload). */
	private final java.util.concurrent.Executor sender = java.util.concurrent.Executors.newSingleThreadExecutor();

	/**
	 * Logs the payload as text when the packet carries JSON bytes, then sends on the sending thread so
	 * the caller never blocks on network I/O.
	 */
	private void sendPacket(final com.c.a.c.d packet) {
		if (packet instanceof al) {
			com.crashlytics.android.Crashlytics.log(3, "--> send",
					GameClient.toUtf8(((al) packet).e));
		} else if (packet instanceof t) {
			com.crashlytics.android.Crashlytics.log(3, "--> send",
					GameClient.toUtf8(((t) packet).c));
		} else {
			com.crashlytics.android.Crashlytics.log(3, "--> send", packet.toString());
		}
		sender.execute(new SendPacketTask(this, packet));
	}


	/**
	 * Builds a J packet from the current tableState, tagged REGULAR and carrying the current game
	 * id; resendState builds the same packet.
	 */
	private void sendStateRequest() {
		final J p = new J();
		p.a = i.REGULAR;
		p.b = GameManager.gameId;
		p.c = this.tableState;
		sendPacket(p);
	}

	/**
	 * Sends {"evt":"selectG","gameid":gameid} as a service request, then posts a LobbyDialogRunner
	 * to the UI thread; a JSONException skips both steps.
	 */
	public final void sendSelectGame(int gameid) {
		try {
			final JSONObject json = new JSONObject();
			json.put("evt", "selectG");
			json.put("gameid", gameid);
			sendServiceRequest(json.toString());
			System.out.println("sendSelectGame" + json.toString());
			BaseGameActivity.getInstance().runOnUiThread(
					new LobbyDialogRunner(this));
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a state request first, then a table packet whose d list holds one ac entry per key of
	 * json, each built by com.c.a.a.b.a_2.a. A null json gets a fresh object. The six fixed keys
	 * overwrite any caller keys with the same name, so a caller json of {"Extra":1} yields seven
	 * entries.
	 */
	public final void sendCreateTable(int mark, int aG, int type, int vip,
			JSONObject json) {
		sendStateRequest();
		com.c.a.c.a.d p = new com.c.a.c.a.d();
		p.b = GameManager.gameId;
		p.c = (byte) type;
		p.a = 1;
		p.e = new int[] {};
		p.d = new ArrayList<ac>();

		try {
			if (json == null) {
				json = new JSONObject();
			}
			json.put("gameId", GameManager.gameId);
			json.put("Name", "nhao` zo^ !");
			json.put("Mark", mark);
			json.put("gaAGmeId", aG);
			json.put("Vip", vip);
			json.put("Player", type);
			@SuppressWarnings("unchecked")
			Iterator<String> iterator = json.keys();

			while (iterator.hasNext()) {
				String key = iterator.next();
				ac packet = com.c.a.a.b.a_2.a(key, json.get(key));
				p.d.add(packet);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This send is also reached after a JSONException, in which case the list holds only the
		// entries added before the failure.
		sendPacket(p);
	}

	/**
	 * Wraps the JSON text as UTF-8 bytes in field e of an al packet, with the service contract
	 * name in c and fixed values in a, b and d.
	 */
	public final void sendServiceRequest(final String object) {
		final al p = new al();
		p.c = "com.athena.services.api.ServiceContract";
		try {
			p.e = object.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// case already work with utf-8
			e.printStackTrace();
		}
		p.a = 11111;
		p.b = 1;
		p.d = 1;
		sendPacket(p);
	}

	/**
	 * The caller waits through the disconnect, a one-second sleep and the connect, all on the
	 * calling thread.
	 */
	public final void login(String account, String session, int gameId) {
		disconnect();
		connecting = true;
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		com.crashlytics.android.Crashlytics.log(3, "RC_", "-->login: " + HOST);
		currentHost = HOST;
		// An IOException or GeneralSecurityException from connecting is only printed; the method
		// then goes on to the isConnected check.
		final com.c.a.b.a.a.n factory = new com.c.a.b.a.a.n(currentHost, 4123);
		try {
			this.connection = factory.a();
			this.connection.a(new PacketHandler(this));
			this.connection.a();
		} catch (final IOException e1) {
			e1.printStackTrace();
		} catch (final GeneralSecurityException e1) {
			e1.printStackTrace();
		}

		if (isConnected()) {
			try {
				final L p2 = new L();
				p2.a = account;
				p2.b = session;
				p2.c = gameId;
				sendPacket(p2);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		// A watchdog thread is started unless one is still running, whether or not the login packet was sent.
		if (watchdog == null || !watchdog.isAlive()) {
			watchdog = new Thread(new ConnectionWatchdog(this));
			watchdog.start();
		}
	}

	/**
	 * Carries the JSON text for the current table and player; PacketHandler decodes incoming
	 * packets of this type as UTF-8 and routes them by game id.
	 */
	public final void sendGameData(JSONObject json) {
		final t p = new t();
		p.b = GameManager.playerId;
		p.a = GameManager.tableId;
		final String m = json.toString();
		p.c = m.getBytes();
		sendPacket(p);
	}

	/**
	 * Time in milliseconds of the last received packet; read by ConnectionWatchdog, which also
	 * resets it after posting a timeout.
	 */
	public long lastActivity;

	/**
	 * Echoes the given id in an ae packet; PacketHandler calls this for each ae packet it
	 * receives.
	 */
	final void sendAck(final int i) {
		sendPacket(new ae(i));
	}

	/**
	 * Returns false while no connection exists, and otherwise whatever connection.c() reports.
	 */
	public final boolean isConnected() {
		return this.connection == null ? false : this.connection.c();
	}

	public final void sendJoinGame() {
		this.sendSelectGame(GameManager.gameId);
	}

	public final void sendTableEnter(int tableId) {
		this.sendStateRequest();
		final z p6 = new z();
		p6.a = tableId;
		p6.b = -1;
		this.sendPacket(p6);
	}

	public final void sendStateUpdate() {
		final String s = this.tableState;
		this.tableState = "0/" + GameManager.gameStateE;
		final I p = new I();
		p.a = i.REGULAR;
		p.b = GameManager.gameId;
		p.c = this.tableState;
		this.sendPacket(p);
		this.sendStateRequest();
	}

	/**
	 * Sends the same J packet as sendStateRequest; PacketHandler calls this each time a table list
	 * (at) arrives.
	 */
	public final void resendState() {
		final J p = new J();
		p.a = i.REGULAR;
		p.b = GameManager.gameId;
		p.c = this.tableState;
		this.sendPacket(p);
	}

	/**
	 * Sends {"gameid":..., "evt":"searchT"} through the same service channel as sendSelectGame.
	 */
	public final void sendSearchTable() {
		try {
			final JSONObject o = new JSONObject();
			o.put("gameid", GameManager.gameId);
			o.put("evt", "searchT");
			this.sendServiceRequest(o.toString());
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a D packet that holds the current table id.
	 */
	public final void sendPing() {
		final D p = new D();
		p.a = GameManager.tableId;
		this.sendPacket(p);
	}

	/**
	 * Closes the connection only if it reports connected; the field keeps the object, so
	 * isConnected afterwards depends on connection.c().
	 */
	public final void disconnect() {
		com.crashlytics.android.Crashlytics.log(3, "cubeia", "disconnect");
		if (this.connection != null && this.connection.c()) {
			this.connection.b();
		}
	}

	/**
	 * PacketHandler calls this for every incoming packet, before it looks at the packet type.
	 */
	public final void updateLastActivity() {
		this.lastActivity = System.currentTimeMillis();
	}

}
