package com.brilalia.game.tala;

/** Marks one player as ready. */
final class SetPlayerReady implements Runnable {
    /** The table name. */
    private final String tableName;

    /**
     * Instantiates a new sets the player ready.
     * 
     * @param tableName
     *            the table name
     */
    SetPlayerReady(final String tableName) {
	super();
	this.tableName = tableName;
    }

    @Override
    public void run() {
	// Ends early when no table is showing; a name that matches no player is ignored through the
	// caught NullPointerException.
	if (GameMessageRouter.getCurrentTable() == null) {
	    return;
	}
	try {
	    GameMessageRouter.getCurrentTable().findPlayer(this.tableName)
		    .setReady(true);
	} catch (final NullPointerException e) {
	}
    }
}
