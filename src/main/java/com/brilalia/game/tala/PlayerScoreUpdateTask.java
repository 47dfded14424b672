/*
 * Calls pass with the value C on the seat named N at the current table; PostPlayerScoreTask queues
 * it, and any failure is printed.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PlayerScoreUpdateTask implements Runnable
{

	private final JSONObject pInfo;

	PlayerScoreUpdateTask(PostPlayerScoreTask postPlayerScoreTask,
			JSONObject jsonobject) {
		this.pInfo=jsonobject;
	}

    public final void run()
    {
        try
        {        	
        	GameMessageRouter.getCurrentTable().findPlayer(pInfo.getString("N")).pass(pInfo.getInt("C"));
        }
        catch(Exception jsonexception)
        {
        	jsonexception.printStackTrace();
        }
    }

}
