/*
 * Reads a server's id, name, version, password and amount from JSON.
 */
package com.zenvevan;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerInfo {
	public int id;
	public String name;
	public int version;
	public String pass;
	public int amount;

	public ServerInfo(JSONObject data) throws JSONException {
		this.id = data.getInt("Id");
		this.name = data.getString("N");
		this.version = data.getInt("V");
		this.pass = data.getString("P");
		this.amount = data.getInt("A");
		// F's value is discarded, but a missing F still throws JSONException.
		data.getInt("F");
	}
}
