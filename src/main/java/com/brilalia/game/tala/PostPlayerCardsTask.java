/*
 * Queues a PlayerCardsUpdateTask for the given message on the current table's handler, where it
 * runs later.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PostPlayerCardsTask implements Runnable
{

	private final JSONObject info;

	PostPlayerCardsTask(JSONObject jsonobject) {
		this.info=jsonobject;
	}
	
    public final void run()
    {
    	GameMessageRouter.getCurrentTable().getHandler().post(new PlayerCardsUpdateTask(this, info));
    }

}
