/*
 * Sends a bare "ufsc" event to the game server through GameClient's shared instance. A
 * JSONException is printed and nothing is sent.
 */
package com.brilalia.game.binh;

import com.brilalia.handler.GameClient;
import org.json.JSONException;
import org.json.JSONObject;

final class SendUfscEventTask implements Runnable {

	SendUfscEventTask(BinhGame binhGame) {
		
	}

	@Override
	public void run() {
		try {
			JSONObject newData = new JSONObject();
            newData.put("evt", "ufsc");
            
            GameClient.getInstance().sendGameData(newData);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
