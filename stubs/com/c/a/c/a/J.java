// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: lobby subscribe: a = lobby type, b = game id, c = address ("0/level").
package com.c.a.c.a;

public final class J extends com.c.a.c.d {
	public i a;
	public int b;
	public String c;

	@Override
	public int a() {
		return 30;
	}
}
