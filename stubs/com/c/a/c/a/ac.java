// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: param: a = key, b = type (0 string, 1 int), c = value (ints 4-byte big-endian, strings UTF-8).
package com.c.a.c.a;

public final class ac extends com.c.a.c.d {
	public String a;
	public byte b;
	public byte[] c;

	@Override
	public int a() {
		return 34;
	}
}
