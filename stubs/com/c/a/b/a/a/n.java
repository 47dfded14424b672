// Stands in for the connector factory of the obfuscated game-server client library (com.c.a).
package com.c.a.b.a.a;

public final class n {
	private final String host;
	private final int port;

	public n(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/** A new, not yet connected connector to host:port. */
	public b_2 a() {
		return new b_2(this.host, this.port);
	}
}
