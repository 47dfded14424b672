// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: login response: a = player id, b = status (0 ok, -1/-2/-4 refused), c = message.
package com.c.a.c.a;

public final class M extends com.c.a.c.d {
	public int a;
	public int b;
	public String c;

	@Override
	public int a() {
		return 11;
	}
}
