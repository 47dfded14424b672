// Stands in for the protocol object base class of the obfuscated game-server client library (com.c.a):
// every packet extends it. The wire framing (see Wire) is ours; both ends of the connection use these classes.
package com.c.a.c;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class d {

	/** The packet's class id, as written on the wire. */
	public abstract int a();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
		Field[] fields = Wire.fields(getClass());
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			Object v;
			try {
				v = fields[i].get(this);
			} catch (IllegalAccessException e) {
				v = "?";
			}
			if (v instanceof byte[]) {
				v = text((byte[]) v);
			} else if (v instanceof int[]) {
				v = Arrays.toString((int[]) v);
			}
			sb.append(fields[i].getName()).append('=').append(v);
		}
		return sb.append('}').toString();
	}

	/** Bytes as their UTF-8 text when they are text, else as numbers. */
	private static String text(byte[] bytes) {
		String s = new String(bytes, StandardCharsets.UTF_8);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < ' ' || c == '\uFFFD') {
				return Arrays.toString(bytes);
			}
		}
		return '"' + s + '"';
	}
}
