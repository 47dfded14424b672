// Stands in for the game server: a plain TCP server on loopback speaking the framing of the protocol client
// replacement (com.c.a.c.Wire). It answers the login packet L and the lobby requests from data files, sends
// pings, records every packet the client sends, and lets a test push any packet. It plays no game.
//
// Data (directory <data>/game, <data> = system property "standin.data", default "stubs/data"); a file
// NAME-<gameid>.json, when present, is used instead of NAME.json for that game id:
//   user.json     {"pid": player id, "status": 0 | -1 | -2 | -4, "message": text, "profile": {the evt "0" user record}}
//   marks.json    evt "ltv" data: [{"mark": n}, ...]
//   levels.json   evt "1" data:   [{"Id","Name","MinMark","MaxMark"}, ...]
//   rooms.json    evt "2" data:   [{"Id","Name","MaxTable","CurPlay","MaxPlay","CurTable"}, ...]
//   tables.json   table snapshots (packet at): [{"id","state","capacity","seated","params":{"N":s,"ArrN":s,"AG":n,
//                 "T":n,"M":n,"SEATED":n}, "joinStatus": optional, status of a join (packet A), 0 = ok}]
//   replies/EVT.json       messages answering a service request with that evt (array of JSON objects)
//   game-replies/EVT.json  messages answering a game message with that evt (array of JSON objects, sent as packet t)
// Replies: L -> M (refused: M only); service selectG -> "0" (data = the profile as a JSON string), "ltv", "1", "2";
// selectR -> "selectR"; J -> at (once per new subscription address; I ends the subscription); z -> A. A reply's
// "data" that is an array or object goes out as a JSON string, as the client parses it.
package com.standin;

import com.c.a.c.Wire;
import com.c.a.c.a.A;
import com.c.a.c.a.I;
import com.c.a.c.a.J;
import com.c.a.c.a.L;
import com.c.a.c.a.M;
import com.c.a.c.a.ac;
import com.c.a.c.a.ae;
import com.c.a.c.a.al;
import com.c.a.c.a.at;
import com.c.a.c.a.au;
import com.c.a.c.a.t;
import com.c.a.c.a.z;
import com.c.a.c.d;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameServerStandIn {
	/** The port GameClient connects to. */
	public static final int DEFAULT_PORT = 4123;

	private final ServerSocket serverSocket;
	private final File dataDir;
	private final Map<String, String> data = new HashMap<String, String>();
	private final List<d> received = new ArrayList<d>();
	private final Set<Integer> taken = new HashSet<Integer>();
	private volatile Client current;
	private volatile boolean running = true;
	private volatile long pingMillis = Long.getLong("standin.ping.millis", 10000L);
	private int gameId;

	private GameServerStandIn(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		this.serverSocket = new ServerSocket();
		this.serverSocket.setReuseAddress(true);
		this.serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				accept();
			}
		}, "game-standin-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Starts on loopback port 4123 with the data under the default data directory. */
	public static GameServerStandIn start() throws IOException {
		return start(DEFAULT_PORT, new File(StandIns.dataDir(), "game"));
	}

	public static GameServerStandIn start(int port, File gameDataDir) throws IOException {
		return new GameServerStandIn(port, gameDataDir);
	}

	public int port() {
		return this.serverSocket.getLocalPort();
	}

	public void stop() {
		this.running = false;
		try {
			this.serverSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Client c = this.current;
		if (c != null) {
			c.close();
		}
	}

	// ---- data ----

	/**
	 * Replaces a data file's content in memory: name is a file name without ".json" as listed above
	 * ("user", "rooms-8005", "replies/7", ...).
	 */
	public void setData(String name, String json) {
		synchronized (this.data) {
			this.data.put(name, json);
		}
	}

	/** Sets the answer to a service request with this evt (each message a JSON object). */
	public void setReplies(String evt, String... messages) {
		setData("replies/" + evt, "[" + String.join(",", messages) + "]");
	}

	private String read(String name) {
		synchronized (this.data) {
			if (this.data.containsKey(name)) {
				return this.data.get(name);
			}
		}
		File f = new File(this.dataDir, name + ".json");
		if (!f.isFile()) {
			return null;
		}
		try {
			return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The data for the current game id, else the general one; null when neither exists. */
	private String readForGame(String name) {
		String s = read(name + "-" + this.gameId);
		return s != null ? s : read(name);
	}

	// ---- pushing ----

	/** Sends a packet to the connected client; false when no client is connected. */
	public boolean push(d packet) {
		Client c = this.current;
		return c != null && c.send(packet);
	}

	/** Sends a service message (packet al) with this JSON. */
	public boolean pushService(String json) {
		return push(service(json));
	}

	/** Sends a game message (packet t) for a table with this JSON. */
	public boolean pushGame(int tableId, String json) {
		return push(game(tableId, json));
	}

	private static al service(String json) {
		al p = new al();
		p.a = 11111;
		p.b = 1;
		p.c = "com.athena.services.api.ServiceContract";
		p.d = 1;
		p.e = json.getBytes(StandardCharsets.UTF_8);
		return p;
	}

	private static t game(int tableId, String json) {
		t p = new t();
		p.a = tableId;
		p.c = json.getBytes(StandardCharsets.UTF_8);
		return p;
	}

	// ---- reading what the client sent ----

	/** Every packet the client sent, in order. */
	public List<d> received() {
		synchronized (this.received) {
			return new ArrayList<d>(this.received);
		}
	}

	/** The JSON of every service request (packet al) the client sent, in order. */
	public List<JSONObject> receivedService() {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (d p : received()) {
			if (p instanceof al) {
				out.add(json(((al) p).e));
			}
		}
		return out;
	}

	public void clearReceived() {
		synchronized (this.received) {
			this.received.clear();
			this.taken.clear();
		}
	}

	/**
	 * Waits for the first packet the client sent that matches and that no earlier await returned;
	 * null after timeoutMillis.
	 */
	public d await(Predicate<d> match, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		synchronized (this.received) {
			while (true) {
				for (int i = 0; i < this.received.size(); i++) {
					if (!this.taken.contains(i) && match.test(this.received.get(i))) {
						this.taken.add(i);
						return this.received.get(i);
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				this.received.wait(left);
			}
		}
	}

	/** Waits for a packet of this class (see await). */
	public <T extends d> T await(final Class<T> type, long timeoutMillis) throws InterruptedException {
		return type.cast(await(new Predicate<d>() {
			@Override
			public boolean test(d p) {
				return type.isInstance(p);
			}
		}, timeoutMillis));
	}

	/** Waits for a service request with this evt and returns its JSON (see await). */
	public JSONObject awaitService(final String evt, long timeoutMillis) throws InterruptedException {
		al p = (al) await(new Predicate<d>() {
			@Override
			public boolean test(d p) {
				return p instanceof al && evt.equals(json(((al) p).e).optString("evt"));
			}
		}, timeoutMillis);
		return p == null ? null : json(p.e);
	}

	/** Waits for a game message with this evt and returns its JSON (see await). */
	public JSONObject awaitGame(final String evt, long timeoutMillis) throws InterruptedException {
		t p = (t) await(new Predicate<d>() {
			@Override
			public boolean test(d p) {
				return p instanceof t && evt.equals(json(((t) p).c).optString("evt"));
			}
		}, timeoutMillis);
		return p == null ? null : json(p.c);
	}

	private static JSONObject json(byte[] bytes) {
		try {
			return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	// ---- serving ----

	private void accept() {
		while (this.running) {
			try {
				Socket s = this.serverSocket.accept();
				final Client c = new Client(s);
				this.current = c;
				Thread reader = new Thread(new Runnable() {
					@Override
					public void run() {
						c.serve();
					}
				}, "game-standin-client");
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private void answer(Client c, d packet) throws JSONException {
		if (packet instanceof L) {
			answerLogin(c, (L) packet);
		} else if (packet instanceof al) {
			JSONObject request = json(((al) packet).e);
			String evt = request.optString("evt");
			if (evt.equals("selectG")) {
				this.gameId = request.optInt("gameid", this.gameId);
				JSONObject user = new JSONObject(read("user"));
				c.sendService(new JSONObject().put("evt", "0").put("data", user.getJSONObject("profile").toString()));
				sendList(c, "ltv", "marks");
				sendList(c, "1", "levels");
				sendList(c, "2", "rooms");
			} else if (evt.equals("selectR")) {
				c.sendService(new JSONObject().put("evt", "selectR"));
			}
			sendReplies(c, "replies/" + evt, -1);
		} else if (packet instanceof t) {
			t p = (t) packet;
			sendReplies(c, "game-replies/" + json(p.c).optString("evt"), p.a);
		} else if (packet instanceof J) {
			J p = (J) packet;
			String address = p.b + ":" + p.c;
			if (!address.equals(c.subscription)) {
				c.subscription = address;
				c.send(tableList());
			}
		} else if (packet instanceof I) {
			c.subscription = null;
		} else if (packet instanceof z) {
			z p = (z) packet;
			A reply = new A();
			reply.a = p.a;
			reply.b = joinStatus(p.a);
			c.send(reply);
		}
	}

	private void answerLogin(Client c, L login) throws JSONException {
		JSONObject user = new JSONObject(read("user"));
		M reply = new M();
		reply.b = user.optInt("status", 0);
		reply.a = reply.b == 0 ? user.getInt("pid") : 0;
		reply.c = user.optString("message", "");
		c.send(reply);
	}

	private void sendList(Client c, String evt, String name) throws JSONException {
		String list = readForGame(name);
		if (list != null) {
			c.sendService(new JSONObject().put("evt", evt).put("data", new JSONArray(list).toString()));
		}
	}

	private void sendReplies(Client c, String name, int tableId) throws JSONException {
		String replies = read(name);
		if (replies == null) {
			return;
		}
		JSONArray array = new JSONArray(replies);
		for (int i = 0; i < array.length(); i++) {
			JSONObject message = array.getJSONObject(i);
			Object data = message.opt("data");
			if (data instanceof JSONArray || data instanceof JSONObject) {
				message.put("data", data.toString());
			}
			c.send(tableId < 0 ? service(message.toString()) : game(tableId, message.toString()));
		}
	}

	private at tableList() throws JSONException {
		at list = new at();
		list.a = new ArrayList<au>();
		String tables = readForGame("tables");
		if (tables == null) {
			return list;
		}
		JSONArray array = new JSONArray(tables);
		for (int i = 0; i < array.length(); i++) {
			JSONObject table = array.getJSONObject(i);
			au snapshot = new au();
			snapshot.a = table.getInt("id");
			snapshot.b = table.optString("state", "");
			snapshot.c = (short) table.optInt("capacity", 4);
			snapshot.d = (short) table.optInt("seated", 0);
			snapshot.e = new ArrayList<ac>();
			JSONObject params = table.optJSONObject("params");
			if (params != null) {
				Iterator<String> keys = params.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					snapshot.e.add(param(key, params.get(key)));
				}
			}
			list.a.add(snapshot);
		}
		return list;
	}

	/** A table param as the client decodes it: SEATED a 2-byte short, numbers 4-byte ints, text UTF-8. */
	private static ac param(String key, Object value) {
		ac p = new ac();
		p.a = key;
		if (key.equals("SEATED")) {
			p.b = 1;
			p.c = ByteBuffer.allocate(2).putShort((short) ((Number) value).intValue()).array();
		} else if (value instanceof Number) {
			p.b = 1;
			p.c = ByteBuffer.allocate(4).putInt(((Number) value).intValue()).array();
		} else {
			p.b = 0;
			p.c = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
		}
		return p;
	}

	private int joinStatus(int tableId) throws JSONException {
		String tables = readForGame("tables");
		if (tables != null) {
			JSONArray array = new JSONArray(tables);
			for (int i = 0; i < array.length(); i++) {
				JSONObject table = array.getJSONObject(i);
				if (table.getInt("id") == tableId) {
					return table.optInt("joinStatus", 0);
				}
			}
		}
		return 0;
	}

	private final class Client {
		private final Socket socket;
		private final DataOutputStream out;
		private final DataInputStream in;
		volatile boolean open = true;
		String subscription;
		private int pingId;

		Client(Socket socket) throws IOException {
			this.socket = socket;
			socket.setTcpNoDelay(true);
			this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			this.in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		}

		void serve() {
			Thread pinger = new Thread(new Runnable() {
				@Override
				public void run() {
					ping();
				}
			}, "game-standin-ping");
			pinger.setDaemon(true);
			pinger.start();
			try {
				while (true) {
					d packet = Wire.read(this.in);
					synchronized (received) {
						received.add(packet);
						received.notifyAll();
					}
					try {
						answer(this, packet);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				// the client closed the connection
			} finally {
				close();
			}
		}

		private void ping() {
			while (this.open && running) {
				long millis = pingMillis;
				try {
					Thread.sleep(millis > 0 ? millis : 1000);
				} catch (InterruptedException e) {
					return;
				}
				if (millis > 0 && this.open) {
					send(new ae(++this.pingId));
				}
			}
		}

		boolean send(d packet) {
			synchronized (this.out) {
				try {
					Wire.write(this.out, packet);
					return true;
				} catch (IOException e) {
					close();
					return false;
				}
			}
		}

		void sendService(JSONObject message) {
			send(service(message.toString()));
		}

		void close() {
			this.open = false;
			try {
				this.socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
