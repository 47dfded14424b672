/*
 * Background loop that watches a GameClient for silence and for loss of connection, and reports
 * both to the UI. After a two-second start delay it polls once a second. Forty seconds without a
 * new lastActivity posts a TimeoutTask. Once the client is neither connected nor connecting, the
 * loop ends and a NotConnectedTask is posted.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

final class ConnectionWatchdog implements Runnable {
	private GameClient client;

	ConnectionWatchdog(GameClient client) {
		this.client = client;
	}

	public final void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		while (true) {
			// check connection - if we have been silent for 40 seconds, show
			// timeout
			if (System.currentTimeMillis() - this.client.lastActivity > 40000L) {
				BaseGameActivity.getInstance().runOnUiThread(new TimeoutTask(this));
				// Resetting the timestamp starts a new 40-second window, so the timeout task is
				// posted at most once per 40 silent seconds rather than on every poll.
				client.lastActivity = System.currentTimeMillis();

			}

			try {
				Thread.sleep(1000L);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
			// The loop ends only when isConnected() is false and the static connecting flag is
			// also false, so it keeps polling while a login is still pending.
			if (!(this.client.isConnected() || GameClient.connecting))
				break;
		}

		GameManager.getCurrentActivity().runOnUiThread(new NotConnectedTask(this));
		System.out.println("not connected");
	}
}
