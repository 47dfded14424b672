// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: join response: a = table id, b = status (0 ok, -1/-2 refused).
package com.c.a.c.a;

public final class A extends com.c.a.c.d {
	public int a;
	public int b;

	@Override
	public int a() {
		return 42;
	}
}
