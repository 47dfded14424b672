// Stands in for the packet listener interface of the obfuscated game-server client library (com.c.a):
// the connector's reader thread calls it once per received packet.
package com.c.a.b.a.a;

public interface h {
	void a(com.c.a.c.d packet);
}
