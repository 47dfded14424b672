/*
 * Starts the turn of the named seat on the current table; with no table nothing happens, and any
 * NullPointerException is ignored.
 */
package com.brilalia.game.tala;

final class PlayerActionTask implements Runnable
{

	private final String s;
	PlayerActionTask(String s) {
		this.s = s;
	}

    public final void run()
    {
        try{
        	if(GameMessageRouter.getCurrentTable()!=null)
        		GameMessageRouter.getCurrentTable().findPlayer(s).onTurnStart();
        }
        catch(NullPointerException unused) { }
    }
}
