// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: table snapshot: a = table id, b = address/state, c = capacity, d = seated, e = params.
package com.c.a.c.a;

import java.util.List;

public final class au extends com.c.a.c.d {
	public int a;
	public String b;
	public short c;
	public short d;
	public List<ac> e;

	@Override
	public int a() {
		return 33;
	}
}
