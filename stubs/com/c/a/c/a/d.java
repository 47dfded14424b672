// Stands in for a packet class of the obfuscated game-server client library (com.c.a); fields as the code reads and writes them.
// Role: create table request: a = sequence, b = game id, c = seats, d = params, e = invitees.
package com.c.a.c.a;

import java.util.List;

public final class d extends com.c.a.c.d {
	public int a;
	public int b;
	public byte c;
	public List<ac> d;
	public int[] e;

	@Override
	public int a() {
		return 40;
	}
}
