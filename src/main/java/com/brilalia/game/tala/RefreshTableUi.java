package com.brilalia.game.tala;

/** Leaves the current table if one is showing. */
final class RefreshTableUi implements Runnable {
    @Override
    public void run() {
	if (GameMessageRouter.getCurrentTable() == null) {
	    return;
	}
	GameMessageRouter.getCurrentTable().leaveTable();
    }
}
