// Stands in for the web servers the app fetches from (config JSON, pre-tables, rankings, lottery, football,
// news, bank fee list, exchange items, card top-up, pages): a plain HTTP server on loopback that answers each
// request from a file chosen by host name and path, <data>/http/<host><path> (<data> = system property
// "standin.data", default "stubs/data"; a path ending in "/" or empty reads "index.html"; the query is not
// part of the file name). A test's own put(url, body) answers first: by host, path and query, else by host and
// path. Unknown URLs get 404. The app's host names resolve to 127.0.0.1 through the JVM hosts file stubs/hosts
// (-Djdk.net.hosts.file=stubs/hosts), so the default port is 80.
// The card top-up URL (url_payment_card of the config JSON) is CARD_TOPUP_URL; its file answers "-1", the
// code's failure reply, unless a test calls setCardTopUpReply.
package com.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class HttpStandIn {
	/** The card top-up address the shipped config JSON names (without its query). */
	public static final String CARD_TOPUP_URL = "http://payment.gamesite-c.example/napthe.php";

	private final HttpServer server;
	private final File dataDir;
	private final Map<String, String[]> answers = new HashMap<String, String[]>();
	private final List<String> requests = new ArrayList<String>();

	private HttpStandIn(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		this.server.setExecutor(Executors.newCachedThreadPool());
		this.server.start();
	}

	/** Starts on port 80 (system property "standin.http.port" to change) with the default data. */
	public static HttpStandIn start() throws IOException {
		return start(Integer.getInteger("standin.http.port", 80), new File(StandIns.dataDir(), "http"));
	}

	public static HttpStandIn start(int port, File httpDataDir) throws IOException {
		return new HttpStandIn(port, httpDataDir);
	}

	public int port() {
		return this.server.getAddress().getPort();
	}

	public void stop() {
		this.server.stop(0);
	}

	/** Answers this URL (http://host/path[?query]) with body, as text/plain or by the path's extension. */
	public void put(String url, String body) {
		put(url, contentType(url), body);
	}

	public void put(String url, String contentType, String body) {
		synchronized (this.answers) {
			this.answers.put(key(url), new String[] { contentType, body });
		}
	}

	/** Sets what the card top-up URL answers (the code reads "00" as success for most brands). */
	public void setCardTopUpReply(String reply) {
		put(CARD_TOPUP_URL, "text/plain", reply);
	}

	/** Every URL requested so far (http://host/path[?query]), in order. */
	public List<String> requests() {
		synchronized (this.requests) {
			return new ArrayList<String>(this.requests);
		}
	}

	public void clearRequests() {
		synchronized (this.requests) {
			this.requests.clear();
		}
	}

	private static String key(String url) {
		String s = url.replaceFirst("^https?://", "");
		int slash = s.indexOf('/');
		String host = slash < 0 ? s : s.substring(0, slash);
		String rest = slash < 0 ? "/" : s.substring(slash);
		int colon = host.indexOf(':');
		if (colon >= 0) {
			host = host.substring(0, colon);
		}
		return host.toLowerCase() + rest;
	}

	private void serve(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		if (host == null) {
			host = "localhost";
		}
		String path = exchange.getRequestURI().getRawPath();
		String query = exchange.getRequestURI().getRawQuery();
		String url = "http://" + host + path + (query == null ? "" : "?" + query);
		synchronized (this.requests) {
			this.requests.add(url);
		}
		String[] answer;
		synchronized (this.answers) {
			answer = this.answers.get(key(url));
			if (answer == null) {
				answer = this.answers.get(key("http://" + host + path));
			}
		}
		byte[] bytes;
		String type;
		if (answer != null) {
			type = answer[0];
			bytes = answer[1].getBytes(StandardCharsets.UTF_8);
		} else {
			String k = key("http://" + host + path);
			String file = k.endsWith("/") ? k + "index.html" : k;
			File f = new File(this.dataDir, java.net.URLDecoder.decode(file, "UTF-8"));
			if (!f.getCanonicalPath().startsWith(this.dataDir.getCanonicalPath()) || !f.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			type = contentType(f.getName());
			bytes = Files.readAllBytes(f.toPath());
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String contentType(String name) {
		int q = name.indexOf('?');
		String n = (q < 0 ? name : name.substring(0, q)).toLowerCase();
		if (n.endsWith(".json")) {
			return "application/json; charset=utf-8";
		} else if (n.endsWith(".html") || n.endsWith(".htm") || n.endsWith(".aspx") || n.endsWith(".php")) {
			return "text/html; charset=utf-8";
		} else if (n.endsWith(".png")) {
			return "image/png";
		} else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		return "text/plain; charset=utf-8";
	}
}
