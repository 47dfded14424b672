/*
 * Makes the seat named N on the current table play cards using C, NN and A from the message;
 * PostTableInfoTask queues it, and any exception, including a missing field, is printed.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PlayerInfoUpdateTask implements Runnable
{

	private final JSONObject playerInfo;

	PlayerInfoUpdateTask(PostTableInfoTask postTableInfoTask,
			JSONObject jsonobject) {
		this.playerInfo=jsonobject;
	}

    public final void run()
    {
        try
        {        	
        	GameMessageRouter.getCurrentTable().findPlayer(playerInfo.getString("N")).playCards(playerInfo.getInt("C"), playerInfo.getString("NN"), playerInfo.getInt("A"));
        }
        catch(Exception jsonexception)
        {
        	jsonexception.printStackTrace();
        }
    }

}
