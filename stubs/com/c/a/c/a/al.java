// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: service transport: a = pid, b = sequence, c = service name, d = id type, e = service data (UTF-8 JSON).
package com.c.a.c.a;

public final class al extends com.c.a.c.d {
	public int a;
	public int b;
	public String c;
	public byte d;
	public byte[] e;

	@Override
	public int a() {
		return 50;
	}
}
