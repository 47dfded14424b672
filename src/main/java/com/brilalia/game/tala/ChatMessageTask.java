package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

final class ChatMessageTask implements Runnable
{

	private final JSONObject content;

	ChatMessageTask(JSONObject jsonobject) {
		this.content=jsonobject;
	}
	
    /**
     * Appends "Name: Data" to the chat log, then shows "Data" on the system message line. Non-JSON errors are swallowed
     * silently.
     */
    public final void run()
    {
    	
    	if(GameMessageRouter.getCurrentTable()!=null){
	        try
	        {
	            GameMessageRouter.getCurrentTable().appendChatMessage("  \u25BA " + content.getString("Name") + ": " + content.getString("Data") +"\n");
	            GameMessageRouter.getCurrentTable().showSystemMessage(content.getString("Data"));
	        }
	        catch(JSONException jsonexception)
	        { 
	            jsonexception.printStackTrace();
	        }
	        catch (Exception e) { }
    	}
    }
}
