// Part of the stand-in for the obfuscated game-server client library (com.c.a): the wire framing, ours.
// A frame is: int length (of what follows), int class id, then the packet's public fields in name order:
// int/short/byte as big-endian numbers, String as int length + UTF-8 bytes (-1 = null), byte[]/int[] and
// List as int count + elements (-1 = null), an enum as its ordinal (-1 = null), a nested packet as its
// class id + fields.
package com.c.a.c;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Wire {

	private static final String[] PACKETS = { "A", "B", "D", "E", "I", "J", "L", "M", "ac", "ae", "al", "at",
			"au", "d", "e", "s", "t", "z" };
	private static final Map<Integer, Class<? extends d>> BY_ID = new HashMap<Integer, Class<? extends d>>();

	static {
		for (String name : PACKETS) {
			try {
				Class<? extends d> c = Class.forName("com.c.a.c.a." + name).asSubclass(d.class);
				BY_ID.put(c.getDeclaredConstructor().newInstance().a(), c);
			} catch (Exception e) {
				throw new ExceptionInInitializerError(e);
			}
		}
	}

	private Wire() {
	}

	static Field[] fields(Class<?> c) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : c.getFields()) {
			// fields a bytecode tool adds (synthetic, or named "__...") are not the packet's
			if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && !f.getName().startsWith("__")) {
				list.add(f);
			}
		}
		Field[] out = list.toArray(new Field[0]);
		Arrays.sort(out, new Comparator<Field>() {
			@Override
			public int compare(Field x, Field y) {
				return x.getName().compareTo(y.getName());
			}
		});
		return out;
	}

	/** Writes one whole frame. */
	public static void write(DataOutputStream out, d packet) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(buf);
		writePacket(body, packet);
		body.flush();
		out.writeInt(buf.size());
		buf.writeTo(out);
		out.flush();
	}

	/** Reads one whole frame; EOFException at the end of the stream. */
	public static d read(DataInputStream in) throws IOException {
		int length = in.readInt();
		byte[] frame = new byte[length];
		in.readFully(frame);
		return readPacket(new DataInputStream(new java.io.ByteArrayInputStream(frame)));
	}

	private static void writePacket(DataOutputStream out, d packet) throws IOException {
		out.writeInt(packet.a());
		for (Field f : fields(packet.getClass())) {
			try {
				writeValue(out, f.getGenericType(), f.get(packet));
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			}
		}
	}

	private static d readPacket(DataInputStream in) throws IOException {
		int id = in.readInt();
		Class<? extends d> c = BY_ID.get(id);
		if (c == null) {
			throw new IOException("unknown packet class id " + id);
		}
		try {
			d packet = c.getDeclaredConstructor().newInstance();
			for (Field f : fields(c)) {
				f.set(packet, readValue(in, f.getGenericType()));
			}
			return packet;
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
	}

	private static void writeValue(DataOutputStream out, Type type, Object v) throws IOException {
		if (type == int.class) {
			out.writeInt((Integer) v);
		} else if (type == short.class) {
			out.writeShort((Short) v);
		} else if (type == byte.class) {
			out.writeByte((Byte) v);
		} else if (type == String.class) {
			if (v == null) {
				out.writeInt(-1);
			} else {
				byte[] b = ((String) v).getBytes(StandardCharsets.UTF_8);
				out.writeInt(b.length);
				out.write(b);
			}
		} else if (type == byte[].class) {
			if (v == null) {
				out.writeInt(-1);
			} else {
				out.writeInt(((byte[]) v).length);
				out.write((byte[]) v);
			}
		} else if (type == int[].class) {
			if (v == null) {
				out.writeInt(-1);
			} else {
				int[] a = (int[]) v;
				out.writeInt(a.length);
				for (int x : a) {
					out.writeInt(x);
				}
			}
		} else if (type instanceof ParameterizedType) {
			Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (v == null) {
				out.writeInt(-1);
			} else {
				List<?> list = (List<?>) v;
				out.writeInt(list.size());
				for (Object o : list) {
					writeValue(out, element, o);
				}
			}
		} else if (type instanceof Class && ((Class<?>) type).isEnum()) {
			out.writeInt(v == null ? -1 : ((Enum<?>) v).ordinal());
		} else if (type instanceof Class && d.class.isAssignableFrom((Class<?>) type)) {
			writePacket(out, (d) v);
		} else {
			throw new IOException("no wire form for " + type);
		}
	}

	private static Object readValue(DataInputStream in, Type type) throws IOException {
		if (type == int.class) {
			return in.readInt();
		} else if (type == short.class) {
			return in.readShort();
		} else if (type == byte.class) {
			return in.readByte();
		} else if (type == String.class) {
			int n = in.readInt();
			if (n < 0) {
				return null;
			}
			byte[] b = new byte[n];
			in.readFully(b);
			return new String(b, StandardCharsets.UTF_8);
		} else if (type == byte[].class) {
			int n = in.readInt();
			if (n < 0) {
				return null;
			}
			byte[] b = new byte[n];
			in.readFully(b);
			return b;
		} else if (type == int[].class) {
			int n = in.readInt();
			if (n < 0) {
				return null;
			}
			int[] a = new int[n];
			for (int i = 0; i < n; i++) {
				a[i] = in.readInt();
			}
			return a;
		} else if (type instanceof ParameterizedType) {
			Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
			int n = in.readInt();
			if (n < 0) {
				return null;
			}
			List<Object> list = new ArrayList<Object>(n);
			for (int i = 0; i < n; i++) {
				list.add(readValue(in, element));
			}
			return list;
		} else if (type instanceof Class && ((Class<?>) type).isEnum()) {
			int ordinal = in.readInt();
			return ordinal < 0 ? null : ((Class<?>) type).getEnumConstants()[ordinal];
		} else if (type instanceof Class && d.class.isAssignableFrom((Class<?>) type)) {
			return readPacket(in);
		}
		throw new IOException("no wire form for " + type);
	}
}
