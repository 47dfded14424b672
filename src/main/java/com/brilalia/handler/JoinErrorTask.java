/*
 * Runs on the UI thread after a failed table join and shows a dialog for the error code in packet
 * field b. Codes -1 and -2 map to string resources; any other code leaves the message empty.
 */
package com.brilalia.handler;

import com.c.a.c.a.A;
import com.brilalia.listener.DialogFactory;
import com.zenvevan.GameManager;

final class JoinErrorTask implements Runnable {
	private final A packet;

	JoinErrorTask(PacketHandler handler, final A packet) {
		this.packet = packet;
	}

	public final void run() {
		String message = "";
		if (this.packet.b == -1) {
			message = GameManager
					.getCurrentActivity()
					.getResources()
					.getString(
							danhbaitienlen.choibai3c.bigkool2015.R.string.join_error1);

		} else if (this.packet.b == -2) {
			message = GameManager
					.getCurrentActivity()
					.getResources()
					.getString(
							danhbaitienlen.choibai3c.bigkool2015.R.string.join_error2);

		}

		// The length test drops the empty message, so an unknown code shows no dialog at all.
		if (message.length() > 5) {
			DialogFactory factory = GameManager
					.getCurrentActivity();
			factory.createDialog(message);
		}
	}
}
