/*
 * Removes the player named by the given string from the current table, then refreshes the ready
 * state. A NullPointerException in either step is printed instead of being thrown.
 */
package com.brilalia.game.chan;

final class ProcessMessageTask implements Runnable {
	private final String message;

	ProcessMessageTask(String s) {
		message = s;
	}
	public final void run() {
		try {
			ChanDispatcher.currentTable().removePlayer(message);
			ChanDispatcher.currentTable().updateReadyState();
		} catch (NullPointerException nullpointerexception) {
			System.out.println("serror: " + nullpointerexception.getMessage());
		}
	}
}
