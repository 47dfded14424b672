/*
 * Shows a chat bubble with Data above the seat named Name on the current table.
 */
package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

final class SetPlayerDataTask implements Runnable
{

	private final JSONObject playerData;

	SetPlayerDataTask(JSONObject jsonobject) {
		this.playerData=jsonobject;
	}
	
    public final void run()
    {
    	if(GameMessageRouter.getCurrentTable()!=null){
    		try{
    		String pName= playerData.getString("Name");
    		PlayerSeat pData = GameMessageRouter.getCurrentTable().findPlayer(pName);
    		
    		// The else belongs to the inner if, so an unknown seat reads nothing more and empty
    		// Data shows no bubble.
    		if(pData != null)
	            if(playerData.getString("Data").length() > 0)
	            {	
	        		pData.showChat(playerData.getString("Data"));
	            }
	            else
	            {
	            	playerData.getString("NName");
	        		playerData.getString("T");
	            }
    		}
    		catch(JSONException jsonexception)
	        {
	            // A missing field prints its error; other exceptions are dropped silently.
	            jsonexception.printStackTrace();
	        }
    		catch(Exception e){

    		}
    	}
    }

}
