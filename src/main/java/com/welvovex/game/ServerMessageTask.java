/*
 * Applies a server JSON update to one hand. For game id 8003 it first shows the cards from the Arr
 * array; in every game it sets the balance from AGC.
 */
package com.welvovex.game;

import com.zenvevan.GameManager;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerMessageTask implements Runnable {

    private final OpponentHand table;
    private final JSONObject json;
	private TableEventHandler owner;

    ServerMessageTask(TableEventHandler owner, OpponentHand table, JSONObject json) {
    	this.owner = owner;
    	this.table = table;
        this.json = json;
        
    }

    @Override
    public final void run() {
    	try {
			if(GameManager.gameId == 8003){
				owner.table.activity.showHandCards(table, json.getJSONArray("Arr"));
				// In 8003 the balance is set after the cards are shown; other games only set it.
				table.setAgc(json.getInt("AGC"));
			}else{
				table.setAgc(json.getInt("AGC"));
			}
        } catch (JSONException e) {
			// A missing or mistyped key is only printed; in 8003 a bad Arr also skips the balance
			// update.
			e.printStackTrace();
		}
    }
}
