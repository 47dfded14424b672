/*
 * Hands a player name and card array to the current table's handler, which later runs
 * CardsToPlayerUpdateTask with them.
 */
package com.brilalia.game.tala;

import org.json.JSONArray;

final class PostCardsToPlayerTask implements Runnable
{

	
	private final String pName;
	private final JSONArray cardA;
	
	PostCardsToPlayerTask(String string, JSONArray jsonarray) {
		this.pName= string;
		this.cardA= jsonarray;
	}
	
    public final void run()
    {
    	GameMessageRouter.getCurrentTable().getHandler().post(new CardsToPlayerUpdateTask(this, pName, cardA));
    }

}
