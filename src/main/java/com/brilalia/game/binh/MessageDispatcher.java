/*
 * Turns each server message, a JSON string whose evt field names the event, into updates of the
 * shared TableManager singleton and of the PlayingTableBinh held by GameManager. Table-setup
 * events rebuild the RoomInfo and the player list, recompute the local player's index and push the
 * table's M, AG and V values to the playing table. In-game events go to the matching TableManager
 * handler, most of them only when a playing table exists. Unless a branch returns early or an
 * exception is thrown, the thread then waits on BaseGameActivity.resumeLock, which paces incoming
 * messages.
 */
package com.brilalia.game.binh;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.GameManager;
import com.zenvevan.RoomInfo;
import com.brilalia.util.Message2;
import com.common.logging.Logger;

public final class MessageDispatcher
{
  public static MessageDispatcher instance = null;

  /**
   * Returns GameManager's current table cast to PlayingTableBinh, or null when there is none; a
   * table of another type makes the cast throw ClassCastException, which dispatch catches.
   */
  static PlayingTableBinh getPlayingTable()
  {
    if (GameManager.getPlayingTable() != null)
      return (PlayingTableBinh)GameManager.getPlayingTable();
    return null;
  }

  /**
   * Copies a JSON array into an int array of the same length; an element getInt cannot read stays
   * 0 and the loop goes on, so [3, "x", 5] gives {3, 0, 5} and an empty array gives an empty
   * result. TableUpdateTask also calls it for card lists.
   */
  public static int[] toIntArray(JSONArray paramJSONArray)
  {
    int[] arrayOfInt = new int[paramJSONArray.length()];
    for (int i = 0; i < paramJSONArray.length(); i++)
      try
      {
        arrayOfInt[i] = paramJSONArray.getInt(i);
      } catch (JSONException localJSONException) {
        localJSONException.printStackTrace();
      }
    return arrayOfInt;
  }

  /**
   * Compares evt with each known event name in turn. A return taken in a null-table check leaves
   * before the closing pause, while an unknown evt takes no branch but still pauses 100 ms.
   */
  public final void dispatch(String paramString) {
    try {
      JSONObject localJSONObject1 = new JSONObject(paramString);
      String str1 = localJSONObject1.getString("evt");
      Log.d("langquat", "sJon=" + paramString);
      Log.d("langquat", "Evt=" + str1);
      String str4;
      if (str1.equals("ctable")) {
        // reset empties the player list and sets state 0 before the new list is built, so players
        // from an earlier table do not carry over.
        TableManager.getInstance().reset();
        str4 = localJSONObject1.getString("data");
        JSONObject localJSONObject2 = new JSONObject(str4);
        // The room comes from the N, M, Id and T fields of the nested data object; ArrP holds the
        // player list as a JSON string that is parsed again below.
        RoomInfo localRoomInfo = new RoomInfo(localJSONObject2.getString("N"), localJSONObject2.getInt("M"), localJSONObject2.getInt("Id"), localJSONObject2.getInt("T"));
        TableManager.getInstance().table = localRoomInfo;
        String str5 = localJSONObject2.getString("ArrP");
        Log.d("langquat", "ArrP=" + str5);
        JSONArray localJSONArray1 = new JSONArray(str5);
        for (int i = 0; i < localJSONArray1.length(); i++)
        {
          JSONObject localJSONObject9 = (JSONObject)localJSONArray1.get(i);
          Logger.debug("player:" + (JSONObject)localJSONArray1.get(i));
          String str6 = localJSONObject9.getString("N");
          String str7 = BaseGameActivity.buildAvatarUrl(localJSONObject9.getString("Url"), localJSONObject9.getInt("Av"));
          // Players get -1 as first argument and true as sixth; the rjtable branch takes the sixth
          // from A and TableManager.onPlayerJoin from isStart.
          TableManager.getInstance().players.add(new BinhGame(-1, str6, localJSONObject9.getInt("AG"), localJSONObject9.getInt("LQ"), localJSONObject9.getInt("VIP"), true, localJSONObject9.getInt("IK"), str7, localJSONObject9.getString("sIP")));
        }

        // Must follow the complete list: it stores the local user's position in
        // GameManager.gameStateG and gives every player its seat relative to that position.
        TableManager.getInstance().updatePlayerIndex();
        // The wait comes before updateSettings, which dereferences getPlayingTable() without a
        // null check; a missing table gives a NullPointerException that the catch below absorbs.
        GameManager.waitForGameThread();
        getPlayingTable().updateSettings(localJSONObject2.getInt("M"), localJSONObject2.getInt("AG"), localJSONObject2.getInt("V"));
      }
      else if (str1.equals("stable"))
      {
        // onStableTable rebuilds the table and players from the same message itself, so this
        // branch only adds the settings update.
        TableManager.getInstance().onStableTable(localJSONObject1);
        String str2 = localJSONObject1.getString("data");
        JSONObject localJSONObject3 = new JSONObject(str2);
        getPlayingTable().updateSettings(localJSONObject3.getInt("M"), localJSONObject3.getInt("AG"), localJSONObject3.getInt("V"));
      }
      else if (str1.equals("jtable"))
      {
        if (getPlayingTable() == null) return;
        TableManager.getInstance().onPlayerJoin(localJSONObject1);
      }
      else if (str1.equals("rtable")) {
        if (getPlayingTable() == null) {
          System.out.println("dagn trong ban choi");
          return;
        }
        TableManager.getInstance().onPlayerReady(localJSONObject1);
      }
      else if (str1.equals("ltable"))
      {
        if (getPlayingTable() == null)
          return;
        TableManager.getInstance().onLeaveTable(localJSONObject1);
      }
      else if (str1.equals("cctable")) {
        if (getPlayingTable() == null) {
          return;
        }
        String str8 = localJSONObject1.getString("Name");
        // Only the Name field travels with this event; the third Message2 slot is null.
        TableManager.getInstance().postEvent(new Message2("cctable", str8, null));
      }
      else if (str1.equals("vtable")) {
        // onCreateTable resets the table, stores state 2 and sets GameManager.waitingForWakeup,
        // then fills the players, but it does not call updatePlayerIndex.
        TableManager.getInstance().onCreateTable(localJSONObject1);
        String str9 = localJSONObject1.getString("data");
        JSONObject localJSONObject4 = new JSONObject(str9);
        getPlayingTable().updateSettings(localJSONObject4.getInt("M"), localJSONObject4.getInt("AG"), localJSONObject4.getInt("V"));
      }
      else if (str1.equals("rjtable"))
      {
        // The player list is rebuilt as for ctable, but state is set to 2 and reconnecting is
        // raised before the players are read; loadRoundData clears reconnecting again.
        TableManager.getInstance().reset();
        str4 = localJSONObject1.getString("data");
        JSONObject localJSONObject5 = new JSONObject(str4);
        TableManager.getInstance().tableType = localJSONObject5.getInt("T");
        String str10 = localJSONObject5.getString("ArrP");
        JSONArray localJSONArray2 = new JSONArray(str10);
        TableManager.getInstance().setStateDealing();
        final String uname = GameManager.getInstance().getDisplayName();
        TableManager.getInstance().reconnecting = true;
        for (int j = 0; j < localJSONArray2.length(); j++)
        {
          JSONObject localJSONObject10 = (JSONObject)localJSONArray2.get(j);
          Logger.debug("player:" + (JSONObject)localJSONArray2.get(j));
          String str11 = localJSONObject10.getString("N");
          String str12 = BaseGameActivity.buildAvatarUrl(localJSONObject10.getString("Url"), localJSONObject10.getInt("Av"));
          // Here the sixth argument comes from each entry's A flag.
          TableManager.getInstance().players.add(new BinhGame(-1, str11, localJSONObject10.getInt("AG"), localJSONObject10.getInt("LQ"), localJSONObject10.getInt("VIP"), localJSONObject10.getBoolean("A"), localJSONObject10.getInt("IK"), str12, localJSONObject10.getString("sIP")));
        }

        RoomInfo localRoomInfo = new RoomInfo(localJSONObject5.getString("N"), localJSONObject5.getInt("M"), localJSONObject5.getInt("Id"), localJSONObject5.getInt("T"));
        TableManager.getInstance().table = localRoomInfo;
        TableManager.getInstance().updatePlayerIndex();
        GameManager.waitForGameThread();
        // The card import and the per-player fsc/ufsc events run later on the table's Handler
        // thread; the JSON array and the display name are handed over because this method goes on
        // without waiting for them.
        getPlayingTable().getHandler().post(new TableUpdateTask(this, localJSONArray2, uname));
        getPlayingTable().updateSettings(localJSONObject5.getInt("M"), localJSONObject5.getInt("AG"), localJSONObject5.getInt("V"));
      } else { if (str1.equals("lc"))
        {
          // The current time, GameClient.HOST and GameManager.gameId are stored in the default
          // shared preferences, each with its own commit, before the table check, so they are
          // written even when no table exists.
          Object localObject21 = PreferenceManager.getDefaultSharedPreferences(BaseGameActivity.getInstance());
          // SimpleDateFormat with only a pattern uses the device's default locale and time zone.
          SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          ((SharedPreferences)localObject21).edit().putString("lasttime_ongame", localSimpleDateFormat2.format(Calendar.getInstance().getTime())).commit();
          ((SharedPreferences)localObject21).edit().putString("host", GameClient.HOST).commit();
          ((SharedPreferences)localObject21).edit().putInt("gameid", GameManager.gameId).commit();
          Logger.log(3, "RC_", "startGame at " + GameClient.HOST + " " + GameManager.gameId + " " + localSimpleDateFormat2.format(Calendar.getInstance().getTime()));

          if (getPlayingTable() == null)
            return;
          // State goes to 2 and gameStateG is refreshed first, because startGame loads the dealt
          // card numbers from data into the player at gameStateG.
          TableManager.getInstance().setStateDealing();
          TableManager.getInstance().updatePlayerIndex();
          final String uname = GameManager.getInstance().getDisplayName();
          JSONArray localJSONArray3 = new JSONArray(localJSONObject1.getString("data"));
          TableManager.getInstance().startGame(uname, toIntArray(localJSONArray3)); } else {
          String str31;
          JSONArray localJSONArray5;
          if (str1.equals("hc"))
          {
            // hc has no table check; onHandCards looks the player up by N and throws for an
            // unknown name, which ends in the catch below.
            str31 = localJSONObject1.getString("N");
            localJSONArray5 = localJSONObject1.getJSONArray("Arr");
            TableManager.getInstance().onHandCards(str31, toIntArray(localJSONArray5));
          } else if (str1.equals("am")) {
            if (getPlayingTable() == null) return;
            TableManager.getInstance().onAmount(localJSONObject1);
          } else if (str1.equals("fsc")) {
            if (getPlayingTable() == null) return;
            TableManager.getInstance().onFinishSort(localJSONObject1);
          } else if (str1.equals("ufsc")) {
            if (getPlayingTable() == null) return;
            TableManager.getInstance().onUnfinishSort(localJSONObject1);
          } else if (str1.equals("finish")) {
            if (getPlayingTable() == null) return;
            // loadRoundData rebuilds the round results and posts a finish event only when
            // TableManager's state is not 0.
            TableManager.getInstance().loadRoundData(localJSONObject1);
            System.out.println("finish van");
          } else if (!str1.equals("thongbao"))
          {
            Object localObject14;
            JSONObject localJSONObject23;
            // A thongbao event skips this whole block, and 100 skips the inner part below; both
            // get only the 100 ms pause.
            if (str1.equals("0"))
            {
              if (getPlayingTable() == null) return;
              // onPendingData keeps the data string, which later decides the code onLeaveTable
              // reports.
              TableManager.getInstance().onPendingData(localJSONObject1);
            }
            else if (str1.equals("chattable"))
            {
              if (getPlayingTable() == null) return;
              localObject14 = localJSONObject1.getString("Data");
              // An empty Data string is dropped without posting anything.
              if (((String)localObject14).length() > 0)
              {
                TableManager.getInstance().postEvent(new Message2("chattable", localJSONObject1.getString("Name"), localJSONObject1.getString("Data")));

              }

            }
            else if (!str1.equals("100"))
            {
              if (str1.equals("schat"))
              {
                if (getPlayingTable() == null) return;
                // For schat the Name and Data fields sit in a nested JSON string under data,
                // unlike chattable where they are top-level.
                localJSONObject23 = new JSONObject(localJSONObject1.getString("data"));
                TableManager.getInstance().postEvent(new Message2("schat", localJSONObject23.getString("Name"), localJSONObject23.getString("Data")));
              }
              else if (str1.equals("setting")) {
                if (getPlayingTable() == null) {
                  return;
                }
                // onSettingChanged posts the new M value only when it is positive; BinhResultTask
                // then gets the whole message through the table's runOnUiThread.
                TableManager.getInstance().onSettingChanged(localJSONObject1);
                getPlayingTable().runOnUiThread(new BinhResultTask(this, localJSONObject1));
              }
            }
          }
        }
      }
      // pause before the next message; longer after dealing and rejoining
      synchronized (BaseGameActivity.resumeLock) {
        // Object.wait takes milliseconds and gives up resumeLock while waiting, so a notify on
        // resumeLock from another thread ends the pause early; every event other than lc and
        // rjtable waits at most 100 ms.
        int i = 100;
        if (str1.equals("lc"))
          i = 500;
        else if (str1.equals("rjtable"))
          i = 1500;
        BaseGameActivity.resumeLock.wait(i);
      }
    }
    catch (Exception localException)
    {
      // Parse errors, missing fields, a missing table and failures inside TableManager handlers
      // all end here; the message is dropped and nothing is retried.
      localException.printStackTrace();
    }
  }
}
