/*
 * Queues a MoveCardAnimationTask for the given message on the current table's handler.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PostMoveCardTask implements Runnable
{

	private final JSONObject pMC;
	PostMoveCardTask(JSONObject jsonobject) {
		this.pMC= jsonobject;
	}
	
    public final void run()
    {
    	GameMessageRouter.getCurrentTable().getHandler().post(new MoveCardAnimationTask(this, pMC));
    }

}
