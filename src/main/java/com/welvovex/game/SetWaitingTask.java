/*
 * Puts the owner's table into the WAITING state when run.
 */
package com.welvovex.game;

final class SetWaitingTask implements Runnable {
    private TableEventHandler owner;

    SetWaitingTask(final TableEventHandler owner) {
        this.owner = owner;
	}

	@Override
	public final void run() {
        this.owner.table.setState(TableState.WAITING);
	}
}
