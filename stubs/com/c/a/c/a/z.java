// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: join request: a = table id, b = seat (-1 any).
package com.c.a.c.a;

public final class z extends com.c.a.c.d {
	public int a;
	public byte b;

	@Override
	public int a() {
		return 41;
	}
}
