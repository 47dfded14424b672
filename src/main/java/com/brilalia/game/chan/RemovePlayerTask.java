/*
 * Refreshes the seat named in a "cctable" event; a NullPointerException, such as one from an
 * unknown name, is ignored.
 */
package com.brilalia.game.chan;

final class RemovePlayerTask implements Runnable {
	private final String name;

	RemovePlayerTask(final String name) {
		this.name = name;
	}

	@Override
	public final void run() {
		try {
			ChanDispatcher.currentTable().findPlayer(this.name).refresh();
		} catch (NullPointerException e) {

		}
	}
}
