// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: forced logout: a = code.
package com.c.a.c.a;

public final class s extends com.c.a.c.d {
	public int a;

	@Override
	public int a() {
		return 12;
	}
}
