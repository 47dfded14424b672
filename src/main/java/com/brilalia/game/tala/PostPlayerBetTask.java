/*
 * Queues a PlayerBetUpdateTask for the given message on the current table's handler, where it runs
 * later.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PostPlayerBetTask implements Runnable
{

	private final JSONObject info;

	PostPlayerBetTask(JSONObject jsonobject) {
		this.info=jsonobject;
	}
	
    public final void run()
    {
    	GameMessageRouter.getCurrentTable().getHandler().post(new PlayerBetUpdateTask(this, info));
    }

}
