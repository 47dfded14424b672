/*
 * Passes a message to the local seat's onAction, then refreshes the table views, in that order.
 */
package com.welvovex.game;

final class SendMessageTask implements Runnable {
    private TableEventHandler owner;
	private final String message;

	SendMessageTask(final TableEventHandler owner, final String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
        this.owner.table.mySeat.onAction(this.message);
        this.owner.table.updateViews();
	}
}
