// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: login request: a = user (the JSON login payload), b = password or session, c = operator id.
package com.c.a.c.a;

public final class L extends com.c.a.c.d {
	public String a;
	public String b;
	public int c;

	@Override
	public int a() {
		return 10;
	}
}
