/*
 * Removes the seat's goldEffect view from the table's chatLayer when run on the handler.
 */
package com.brilalia.game.chan;

final class RemoveViewTask implements Runnable {

	private PlayerSeat table;

	RemoveViewTask(final PlayerSeat table) {
		this.table = table;
	}

	@Override
	public final void run() {
		table.table.chatLayer.removeView(this.table.goldEffect);
	}
}
