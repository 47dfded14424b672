/*
 * Takes the cmd string from a JSON message and passes it to the current table's processCommand.
 */
package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

final class CommandTask implements Runnable
{

	private final JSONObject content;

	CommandTask(JSONObject jsonobject) {
		this.content=jsonobject;
	}
	
    public final void run()
    {
    	// With no current table the message is dropped; a missing cmd prints the error and runs
    	// nothing.
    	if(GameMessageRouter.getCurrentTable()!=null){
	        try
	        {
	            String command = content.getString("cmd");
	            GameMessageRouter.getCurrentTable().processCommand(command);
	        }
	        catch(JSONException jsonexception)
	        {
	            jsonexception.printStackTrace();
	        }
    	}
    }
}
