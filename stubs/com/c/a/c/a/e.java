// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: seat notification: a = table id, b = seat (-1 sets the current table).
package com.c.a.c.a;

public final class e extends com.c.a.c.d {
	public int a;
	public int b;

	@Override
	public int a() {
		return 44;
	}
}
