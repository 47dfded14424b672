/*
 * Queues a PlayerScoreUpdateTask on the current table's handler; a failure while posting, such as
 * having no current table, is printed instead of thrown.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PostPlayerScoreTask implements Runnable
{

	private final JSONObject pInfo;

	PostPlayerScoreTask(JSONObject jsonobject) {
		this.pInfo= jsonobject;
	}
	
    public final void run()
    {
        try{
        	GameMessageRouter.getCurrentTable().getHandler().post(new PlayerScoreUpdateTask(this, pInfo));
        }catch (Exception e){
        	e.printStackTrace();
        }
    }
}
