/*
 * Passes the Arr card array to onDealt of the seat named N on the current table;
 * PostPlayerCardsTask queues it, and any failure is printed with nothing else done.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PlayerCardsUpdateTask implements Runnable
{
	private final JSONObject info;

	PlayerCardsUpdateTask(PostPlayerCardsTask postPlayerCardsTask,
			JSONObject jsonobject) {
		this.info=jsonobject;
	}
	
    public final void run()
    {
        try
        {        	
        	GameMessageRouter.getCurrentTable().findPlayer(info.getString("N")).onDealt(info.getJSONArray("Arr"));
        }
        catch(Exception jsonexception)
        {
        	jsonexception.printStackTrace();
        }
    }

}
