// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: table snapshot list.
package com.c.a.c.a;

import java.util.List;

public final class at extends com.c.a.c.d {
	public List<au> a;

	@Override
	public int a() {
		return 32;
	}
}
