/*
 * Adds a JSON array of cards to the card history of the named player on the current table;
 * PostCardsToPlayerTask queues it, and any exception is printed.
 */
package com.brilalia.game.tala;

import org.json.JSONArray;

final class CardsToPlayerUpdateTask implements Runnable
{

	private final String caSt;
	private final JSONArray array;

	CardsToPlayerUpdateTask(PostCardsToPlayerTask postCardsToPlayerTask,
			String pName, JSONArray cardA) {
		this.caSt= pName;
		this.array= cardA;
	}
	
    public final void run()
    {
        try
        {        	
        	GameMessageRouter.getCurrentTable().findPlayer(caSt).addCardHistory(array);
        }
        catch(Exception jsonexception)
        {
        	jsonexception.printStackTrace();
        }
    }

}
