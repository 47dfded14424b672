// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: leave request: a = table id.
package com.c.a.c.a;

public final class D extends com.c.a.c.d {
	public int a;

	@Override
	public int a() {
		return 43;
	}
}
