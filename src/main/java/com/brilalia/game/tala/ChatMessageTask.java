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
     * Appends "Name: Data" to the chat log, then shows "Data". Non-JSON errors are swallowed
     * silently.
     */
    public final void run()
    {
    	
    	if(GameMessageRouter.getCurrentTable()!=null){
	        try
	        {
	            GameMessageRouter.getCurrentTable().appendChat("  \u25BA " + content.getString("Name") + ": " + content.getString("Data") +"\n");
	            GameMessageRouter.getCurrentTable().showChat(content.getString("Data"));
	        }
	        catch(JSONException jsonexception)
	        { 
	            jsonexception.printStackTrace();
	        }
	        catch (Exception e) { }
    	}
    }
}
