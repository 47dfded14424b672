// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: kick notification (logged only).
package com.c.a.c.a;

public final class B extends com.c.a.c.d {
	@Override
	public int a() {
		return 45;
	}
}
