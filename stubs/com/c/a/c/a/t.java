// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: game transport: a = table id, b = player id, c = game data (UTF-8 JSON).
package com.c.a.c.a;

public final class t extends com.c.a.c.d {
	public int a;
	public int b;
	public byte[] c;

	@Override
	public int a() {
		return 51;
	}
}
