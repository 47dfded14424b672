// Stands in for the parameter helper of the obfuscated game-server client library (com.c.a): builds a
// key/value param (ac). Integers become 4 bytes big-endian (type 1), anything else its text in UTF-8 (type 0),
// as PacketHandler decodes them.
package com.c.a.a.b;

import com.c.a.c.a.ac;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class a_2 {
	private a_2() {
	}

	public static ac a(String key, Object value) {
		ac param = new ac();
		param.a = key;
		if (value instanceof Integer) {
			param.b = 1;
			param.c = ByteBuffer.allocate(4).putInt((Integer) value).array();
		} else {
			param.b = 0;
			param.c = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
		}
		return param;
	}
}
