/*
 * Resets the current table from a start-game message. Seats are reassigned, the start button is
 * disabled, the state becomes S1, every seat's round is reset with the given cards, and readiness
 * is recomputed.
 */
package com.brilalia.game.tala;

import android.view.View;

import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import org.json.JSONArray;
import org.json.JSONObject;

final class StartGameFailedTask implements Runnable
{

    StartGameFailedTask(JSONArray jsonarray, JSONObject jsonobject, String s) {
		this.cards=jsonarray;
		this.info=jsonobject;
		this.tableName = s;
	}
    
	private final JSONArray cards;
    private final JSONObject info;
    private final String tableName;

	public final void run()
    {
		if(GameMessageRouter.getCurrentTable()!=null){
			
            GameMessageRouter.getCurrentTable().assignSeats();
            // The button is hidden only when the server type is not c3gold, but it is disabled in
            // every case.
            if(LQ.serverType != GameType.c3gold)
            	GameMessageRouter.getCurrentTable().startButton.setVisibility(View.INVISIBLE);
			GameMessageRouter.getCurrentTable().startButton.setEnabled(false);
			GameMessageRouter.getCurrentTable().tableState = StepState.S1;
			
			// More than 10 cards sends a mail report with the username, a fixed heading line and
			// the whole info object, then play continues.
			if(cards.length() > 10){
				String messErr="";
				messErr+="user: "+GameManager.getInstance().getUsername()+"\n";
				messErr+="T\u00e1 l\u1ea3 L\u1ed7i startgame"+"\n";
				messErr+=info;
				GameManager.getInstance();
				GameManager.sendMail("reportuser01",messErr);	
			}
			for (PlayerSeat v : GameMessageRouter.getCurrentTable().players) {
				v.resetRound(cards, true);
			}
			GameMessageRouter.getCurrentTable().updateReadyState();
			
			try{
				// A NullPointerException here skips only this status call.
				GameMessageRouter.getCurrentTable().findPlayer(tableName).onStatus(2);
				}
				catch(NullPointerException unused) { }
		}
    }
}
