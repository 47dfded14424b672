/*
 * Makes every seat of the current table stand up, then clears the table's dealing flag.
 */
package com.brilalia.game.tala;

final class ResetPlayersTask implements Runnable
{

	
	@Override
	public final void run() {
        for(PlayerSeat player : GameMessageRouter.getCurrentTable().players)
        {
            player.standUp();
        }
        GameMessageRouter.getCurrentTable().dealing = false;
	}

}
