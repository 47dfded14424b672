// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: lobby unsubscribe: same fields as J.
package com.c.a.c.a;

public final class I extends com.c.a.c.d {
	public i a;
	public int b;
	public String c;

	@Override
	public int a() {
		return 31;
	}
}
