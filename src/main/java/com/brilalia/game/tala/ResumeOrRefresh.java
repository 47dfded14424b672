package com.brilalia.game.tala;

/** Decides whether to force the player out of the active game or leave the table. */
final class ResumeOrRefresh implements Runnable {
    @Override
    public void run() {
	if (GameMessageRouter.getCurrentTable() == null) {
	    return;
	}
	// Only a seated player in an active game gets the forced-leave prompt; spectators and idle
	// tables leave at once.
	if (GameMessageRouter.getCurrentTable().tableState == StepState.S1
		&& !GameMessageRouter.getCurrentTable().ownPlayer.viewing) {
	    GameMessageRouter.getCurrentTable().showForcedLeave();
	} else {
	    GameMessageRouter.getCurrentTable().leaveTable();
	}
    }
}
