/*
 * Runs the follow-up to a rejoin on the playing table's Handler. The entry whose N equals the
 * given user name exactly, case included, supplies its Arr card numbers to the player at
 * gameStateG, and the table is refreshed. Then every entry is reported to the table as fsc when
 * its A flag is false and ufsc when it is true. The first exception stops the rest and is printed.
 */
package com.brilalia.game.binh;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenvevan.GameManager;

final class TableUpdateTask
implements Runnable
{
private final JSONArray players;
private final String userName;
private MessageDispatcher dispatcher;

TableUpdateTask(MessageDispatcher dispatcher, JSONArray paramJSONArray, String paramString)
{
this.dispatcher = dispatcher;
players = paramJSONArray;
userName = paramString;
}

public final void run()
{
try
{
for (int i = 0; i < players.length(); i++)
{
JSONObject localJSONObject1 = (JSONObject)players.get(i);
String str2 = userName;
String obj = localJSONObject1.getString("N");
if (str2.equals(obj))
{
System.out.println("rjtable ==> co vao day k");
JSONArray localJSONArray2 = new JSONArray(localJSONObject1.getString("Arr"));
int[] arrayOfInt = dispatcher.toIntArray(localJSONArray2);
((BinhGame)TableManager.getInstance().players.get(GameManager.gameStateG)).importCards(arrayOfInt);
MessageDispatcher.getPlayingTable().refreshTable();
}
}
for (int j = 0; j < players.length(); j++)
{
JSONObject localJSONObject2 = (JSONObject)players.get(j);
if (!localJSONObject2.getBoolean("A"))
{
String str1 = localJSONObject2.getString("N");
MessageDispatcher.getPlayingTable().dispatchEvent(str1, "fsc");
}
else
{
String str2 = localJSONObject2.getString("N");
MessageDispatcher.getPlayingTable().dispatchEvent(str2, "ufsc");
}
}
}
catch (Exception localException)
{
localException.printStackTrace();
}
}
}
