/*
 * Settles the round with the value C for the seat named N on the current table; PostPlayerBetTask
 * queues it, and any failure is printed.
 */
package com.brilalia.game.tala;

import org.json.JSONObject;

final class PlayerBetUpdateTask implements Runnable
{
	private final JSONObject info; 

	PlayerBetUpdateTask(PostPlayerBetTask postPlayerBetTask,
			JSONObject jsonobject) {
		this.info=jsonobject;
	}

    public final void run(){
        try{        	
        	GameMessageRouter.getCurrentTable().findPlayer(info.getString("N")).settleRound(info.getInt("C"));
        }
        catch(Exception jsonexception){
        	jsonexception.printStackTrace();
        }
    }
}
