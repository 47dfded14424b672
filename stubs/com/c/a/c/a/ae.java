// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: ping: a = id; the client answers with the same id.
package com.c.a.c.a;

public final class ae extends com.c.a.c.d {
	public int a;

	public ae() {
	}

	public ae(int a) {
		this.a = a;
	}

	@Override
	public int a() {
		return 7;
	}
}
