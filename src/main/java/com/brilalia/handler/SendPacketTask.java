/*
 * Runs on GameClient's single sending thread and writes one packet. The packet is dropped silently
 * when there is no connection or it reports not connected, and each write holds the connection's
 * monitor.
 */
package com.brilalia.handler;

final class SendPacketTask implements Runnable {
	private GameClient client;

	SendPacketTask(GameClient client, final com.c.a.c.d packet) {
		this.client = client;
		this.packet = packet;
	}

	private final com.c.a.c.d packet;

	@Override
	public final void run() {
		if (client.connection != null && client.connection.c()) {
			synchronized (client.connection) {
				client.connection.a(this.packet);
			}
		}
	}
}
