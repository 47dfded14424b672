// Stands in for the lobby type enum of the obfuscated game-server client library (com.c.a).
package com.c.a.c.a;

public enum i {
	REGULAR
}
