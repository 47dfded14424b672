/*
 * Carries a login payload to a background thread, where run hands it to GameClient.login with
 * GameManager's server key and port.
 */
package com.zenvevan;

import com.brilalia.handler.GameClient;

import org.json.JSONObject;

final class PayloadSender implements Runnable{
	private final JSONObject payload; 
	PayloadSender(GameManager gm,JSONObject obj){
		this.payload = obj;
	}
	public final void run()
	{
		GameClient.getInstance().login(payload.toString(),GameManager.serverKey,GameManager.serverPort);
	}

}
