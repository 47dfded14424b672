/*
 * Adds M to the gold of the seat named N on the current table.
 */
package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

final class SetPlayerMoneyTask implements Runnable
{

	private final JSONObject playerinfo;

	SetPlayerMoneyTask(JSONObject jsonobject) {
		this.playerinfo=jsonobject;
	}
	
    public final void run()
    {

    	// With no table nothing happens; a missing field prints its error, and a
    	// NullPointerException is ignored.
    	if(GameMessageRouter.getCurrentTable()!=null){
	        try
	        {
	            String pName = playerinfo.getString("N");	            
	            int green = playerinfo.getInt("M");
            	GameMessageRouter.getCurrentTable().findPlayer(pName).addGold(green);
	        }
	        catch(JSONException jsonexception)
	        {
	            jsonexception.printStackTrace();
	        }
	        catch (NullPointerException e)
	        {
	        }	        
    	}
    }
}
