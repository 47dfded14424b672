/*
 * Looks up the seat by player name when run, not when built, and calls resetOthers on it.
 */
package com.welvovex.game;

final class PlayerActionTask implements Runnable {

    private final String playerName;

	private TableEventHandler owner;

    PlayerActionTask(TableEventHandler owner, String playerName)
    {
    	this.owner = owner;
        this.playerName = playerName;
    }

    @Override
    public final void run()
    {
        final Seat player = owner.table.findSeat(playerName);
        player.resetOthers();
    }

}
