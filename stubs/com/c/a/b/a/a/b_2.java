// Stands in for the socket connector of the obfuscated game-server client library (com.c.a): one TCP
// connection, packets framed by com.c.a.c.Wire, one reader thread that hands each packet to the listener.
package com.c.a.b.a.a;

import com.c.a.c.Wire;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

public final class b_2 {
	private final String host;
	private final int port;
	private h listener;
	private volatile Socket socket;
	private DataOutputStream out;

	b_2(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/** Sets the listener that receives every packet. */
	public void a(h listener) {
		this.listener = listener;
	}

	/**
	 * Connects and starts the reader thread. GeneralSecurityException is part of the connector's contract
	 * (a secured connection); this plain connection never throws it.
	 */
	public void a() throws IOException, GeneralSecurityException {
		final Socket s = new Socket();
		s.connect(new InetSocketAddress(this.host, this.port), 10000);
		s.setTcpNoDelay(true);
		this.out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
		final DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
		this.socket = s;
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				read(s, in);
			}
		}, "connector-reader");
		reader.setDaemon(true);
		reader.start();
	}

	private void read(Socket s, DataInputStream in) {
		try {
			while (true) {
				com.c.a.c.d packet = Wire.read(in);
				h l = this.listener;
				if (l == null) {
					continue;
				}
				try {
					l.a(packet);
				} catch (RuntimeException e) {
					// a failing listener loses this packet, not the connection
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			// end of stream or closed socket: the connection is over
		} finally {
			close(s);
		}
	}

	private void close(Socket s) {
		try {
			s.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (this.socket == s) {
			this.socket = null;
		}
	}

	/** Disconnects. */
	public void b() {
		Socket s = this.socket;
		if (s != null) {
			close(s);
		}
	}

	/** Whether the connection is open. */
	public boolean c() {
		Socket s = this.socket;
		return s != null && s.isConnected() && !s.isClosed();
	}

	/** Sends one packet; a write on a closed connection drops it and closes. */
	public void a(com.c.a.c.d packet) {
		Socket s = this.socket;
		if (s == null) {
			return;
		}
		try {
			Wire.write(this.out, packet);
		} catch (IOException e) {
			e.printStackTrace();
			close(s);
		}
	}
}
