/*
 * Queues a PlayerInfoUpdateTask on the current table's handler; a failure while posting, such as
 * having no current table, is printed instead of thrown.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PostTableInfoTask implements Runnable
{

	private final JSONObject playersInfo;
	
	PostTableInfoTask(JSONObject jsonobject) {
		this.playersInfo = jsonobject;
	}
	
    public final void run()
    {
        try{
        	GameMessageRouter.getCurrentTable().getHandler().post(new PlayerInfoUpdateTask(this, playersInfo));
        }catch (Exception e){
        	e.printStackTrace();
        }
    }

}
