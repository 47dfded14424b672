/*
 * Builds a read-only chat entry from a server JSON object. It decodes the sender and text through
 * MoneyFormat and formats the timestamp as day/month/year.
 */
package com.zenvevan;

import com.brilalia.util.MoneyFormat;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatMessage {
    public boolean read;
    public int age;
    public int id;
    public String date;
    public String sender;
    public boolean sex;
    public int vip;
    public String message;

    public ChatMessage(JSONObject json) throws JSONException {
	// Every key is read with a get call, including D, T, To and I, so a missing or mistyped key
	// throws JSONException out of the constructor.
	boolean _pm = json.getBoolean("D");
	int _gameId = json.getInt("T");
	Date _time = new Date(json.getLong("Time"));
	// Date's getters use the default time zone. getMonth is 0-based and getYear counts from 1900,
	// hence the corrections.
	this.date = _time.getDate() + "/" + (_time.getMonth() + 1) + "/"
		+ (_time.getYear() + 1900);
	this.age = json.getInt("AG");
	this.sex = json.getBoolean("S");
	String _receiver = json.getString("To");
	this.vip = json.getInt("Vip");
	this.message = MoneyFormat.decode(json.getString("Msg"));
	this.id = json.getInt("Id");
	int _type = json.getInt("I");
	this.sender = MoneyFormat.decode(json.getString("From"));
	this.read = false;
    }

    @Override
    public final String toString() {
	return message != null ? message : "empty";
    }
}
