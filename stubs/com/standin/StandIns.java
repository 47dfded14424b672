// Starts the two stand-in servers (game server and HTTP, see GameServerStandIn and HttpStandIn) with the data
// under stubs/data, in one call: StandIns.start(). main() keeps them running for a manual try.
package com.standin;

import java.io.File;
import java.io.IOException;

public final class StandIns {
	public final GameServerStandIn game;
	public final HttpStandIn http;

	private StandIns(GameServerStandIn game, HttpStandIn http) {
		this.game = game;
		this.http = http;
	}

	/** The data directory: system property "standin.data", default stubs/data (from the project root). */
	public static File dataDir() {
		return new File(System.getProperty("standin.data", "stubs/data"));
	}

	/** Starts the game server on 127.0.0.1:4123 and the HTTP server on 127.0.0.1:80. */
	public static StandIns start() throws IOException {
		GameServerStandIn game = GameServerStandIn.start();
		try {
			return new StandIns(game, HttpStandIn.start());
		} catch (IOException e) {
			game.stop();
			throw e;
		}
	}

	public void stop() {
		this.game.stop();
		this.http.stop();
	}

	public static void main(String[] args) throws Exception {
		StandIns s = start();
		System.out.println("game server stand-in on 127.0.0.1:" + s.game.port() + ", HTTP stand-in on 127.0.0.1:"
				+ s.http.port() + ", data " + dataDir().getAbsolutePath());
		Thread.currentThread().join();
	}
}
