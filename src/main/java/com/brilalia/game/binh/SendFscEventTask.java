/*
 * Sends an "fsc" event to the game server. The message holds an array with one sortKeyAceHigh
 * value per card in the stored list, in list order. A JSONException is printed and the send is
 * skipped.
 */
package com.brilalia.game.binh;

import com.brilalia.handler.GameClient;
import com.zenvevan.Card2;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendFscEventTask implements Runnable {

	private final ArrayList playerList;
	
	SendFscEventTask(BinhGame binhGame, ArrayList playerList) {
		this.playerList = playerList;
	}

	@Override
	public void run() {
		try {
			JSONObject newData = new JSONObject();
			JSONArray result=new JSONArray();
            // playerList must hold only Card2 objects, or the cast throws. An empty list still
            // sends the event, with an empty "Arr".
            for( int i=0; i < playerList.size() ;i++){
                    result.put(Card2.sortKeyAceHigh((Card2)playerList.get(i))); 
            }
            newData.put("evt", "fsc");
            newData.put("Arr", result);
            System.out.println(result);
            
            // GameClient's shared instance does the sending, so this task needs no connection of
            // its own.
            GameClient.getInstance().sendGameData(newData);
            System.out.println(newData);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
