/*
 * Dismisses the current activity's waiting dialog; PacketHandler posts it for every join reply,
 * whether or not the join succeeded.
 */
package com.brilalia.handler;

import com.zenvevan.GameManager;

final class ReturnToLobbyTask implements Runnable {
	ReturnToLobbyTask(PacketHandler packetHandler) {
	}

	public final void run() {
		GameManager.getCurrentActivity().dismissWaitingDialog();

	}
}
