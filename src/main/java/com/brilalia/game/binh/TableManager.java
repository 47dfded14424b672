/*
 * Keeps the state of one card table, shared by the dispatcher, the playing table and the player
 * objects: the RoomInfo, the ordered BinhGame player list, a small integer state and the results
 * of the last finished round. Handlers take a server message, read its nested JSON and change the
 * list or the players. They then call updatePlayerIndex so that GameManager.gameStateG and each
 * player's seat match the new order. Changes are reported through postEvent, which sends a
 * Message2 to the registered Handler and then holds the calling thread for 200 ms. One instance is
 * reached through getInstance, and the static handlers also work on it.
 */
package com.brilalia.game.binh;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.Card2;
import com.zenvevan.GameManager;
import com.zenvevan.RoomInfo;
import com.common.logging.Logger;
import com.brilalia.util.Message2;

public final class TableManager
{
  /**
   * Created lazily on the first getInstance call.
   */
  private static TableManager instance = null;
  public RoomInfo table;
  /**
   * Order matters: a player's position here is what gameStateG, getDisplaySlot and startGame index
   * by; reset replaces the list with a new empty one instead of clearing it.
   */
  public ArrayList players = new ArrayList();

  public int tableType;
  /**
   * Set by setUiHandler; while it is null, postEvent sends nothing and does not sleep.
   */
  private Handler uiHandler;
  /**
   * Last data string from onPendingData; onLeaveTable reports code 3 instead of 0 while it is set,
   * and then clears it.
   */
  private String pendingPayload;
  /**
   * Raised by the dispatcher on a rejoin and cleared at the start of loadRoundData.
   */
  public boolean reconnecting = false;
  private static ArrayList sharedList = new ArrayList();
  /**
   * 0 is what isIdle tests and 1 what isWaiting tests; setStateDealing and onCreateTable store 2,
   * loadRoundData moves 1 to 3, setStateFinished stores 4, and reset, resetPlayers and setIdle
   * return it to 0.
   */
  private int state = 0;
  /**
   * postEvent enters a block on this object after its sleep, so it waits until any other holder of
   * the lock releases it.
   */
  public final Object lock = new Object();
  /**
   * One BinhHand per known player from the latest finish message, in message order; getRoundIndex
   * works on this order.
   */
  public ArrayList playedRounds = new ArrayList();

  public static TableManager getInstance()
  {
    if (instance == null)
      instance = new TableManager();
    return instance;
  }

  /**
   * Construction also clears GameManager.waitingForWakeup through reset.
   */
  public TableManager()
  {
    reset();
  }

  /**
   * Same conversion as MessageDispatcher.toIntArray: unreadable entries become 0.
   */
  private static int[] toIntArray(JSONArray paramJSONArray)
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
   * Maps each int through Card2.fromIndexSkipTwo, keeping length and order; onHandCards converts
   * with Card2.fromDeckIndex instead.
   */
  private static Card2[] toCards(int[] paramArrayOfInt)
  {
    Card2[] arrayOfCard2 = new Card2[paramArrayOfInt.length];
    for (int i = 0; i < paramArrayOfInt.length; i++)
    {
      arrayOfCard2[i] = Card2.fromIndexSkipTwo(paramArrayOfInt[i]);
    }
    return arrayOfCard2;
  }

  /**
   * Calls stopGame on every player in list order.
   */
  public static void refreshAll() {
    for (int i = 0; i <= getInstance().players.size() - 1; i++)
      ((BinhGame)getInstance().players.get(i)).stopGame();
  }

  /**
   * The player data arrives as a JSON string under data; the new BinhGame takes its sixth argument
   * from isStart and is appended, so it holds the last index until updatePlayerIndex reassigns
   * seats. Any exception is swallowed, and a failure before the add leaves the list unchanged with
   * no jtable event.
   */
  public static void onPlayerJoin(JSONObject paramJSONObject)
  {
    try {
      String str1 = paramJSONObject.getString("data");
      JSONObject localJSONObject = new JSONObject(str1);
      Logger.debug("player uNamePlayer join:" + localJSONObject);
      String str2 = localJSONObject.getString("N");
      String str3 = BaseGameActivity.buildAvatarUrl(localJSONObject.getString("Url"), localJSONObject.getInt("Av"));
      getInstance().players.add(new BinhGame(-1, str2, localJSONObject.getInt("AG"), localJSONObject.getInt("LQ"), localJSONObject.getInt("VIP"), localJSONObject.getBoolean("isStart"), localJSONObject.getInt("IK"), str3, localJSONObject.getString("sIP")));
      getInstance().updatePlayerIndex();
      System.out.println("after size == " + getInstance().players.size());
      getInstance().postEvent(new Message2("jtable", str2, null));
      return;
    }
    catch (Exception localException)
    {
    }
  }

  /**
   * An unknown Name makes indexOfPlayer return -1 and players.get(-1) throw; the exception is
   * swallowed, so no rtable event is posted.
   */
  public static void onPlayerReady(JSONObject paramJSONObject)
  {
    try {
      String str = paramJSONObject.getString("Name");
      BinhGame localBinhGame = (BinhGame)getInstance().players.get(getInstance().indexOfPlayer(str));
      localBinhGame.setStarted(true);
      getInstance().postEvent(new Message2("rtable", str, null));
      return;
    }
    catch (Exception localException)
    {
    }
  }

  /**
   * Linear search with a case-insensitive match on getChatName, returning the first hit or -1;
   * with players alpha and beta, BETA gives 1.
   */
  public final int indexOfPlayer(String paramString)
  {
    for (int i = 0; i <= this.players.size() - 1; i++)
    {
      if (((BinhGame)this.players.get(i)).getChatName().equalsIgnoreCase(paramString))
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * The Handler passed in becomes the target of postEvent; passing null stops event delivery.
   */
  public final void setUiHandler(Handler paramHandler)
  {
    this.uiHandler = new Handler();
    this.uiHandler = paramHandler;
  }

  /**
   * Wraps the Message2 in an android.os.Message with what 503 and sends it, then sleeps the
   * calling thread 200 ms and briefly takes lock, so each call costs the caller at least 200 ms
   * and this also paces the dispatcher. An interrupt during the sleep is printed and the method
   * goes on.
   */
  public final void postEvent(Message2 paramMessage2)
  {
    Log.d("UIHandle", "UI handler: " + this.uiHandler);
    if (this.uiHandler != null) {
      Message localMessage = new Message();
      localMessage.what = 503;
      localMessage.obj = paramMessage2;
      this.uiHandler.sendMessage(localMessage);
      // give the UI thread time to handle the event
      try
      {
        Thread.sleep(200L);
      } catch (InterruptedException localInterruptedException) {
        localInterruptedException.printStackTrace();
      }
      synchronized (this.lock) {
        Log.i("THREAD GD", "GET WAKEUP");
        return;
      }
    }
  }

  /**
   * Clears every player's hands, then loads the dealt card numbers into the player at gameStateG,
   * so updatePlayerIndex must have run on the current list; an index outside the list throws
   * IndexOutOfBoundsException to the caller.
   */
  public final void startGame(String paramString, int[] paramArrayOfInt)
  {
    for (int i = 0; i <= getInstance().players.size() - 1; i++)
      ((BinhGame)getInstance().players.get(i)).clearHands();
    ((BinhGame)getInstance().players.get(GameManager.gameStateG)).importCards(paramArrayOfInt);

    postEvent(new Message2("lc", paramString, null));
  }

  /**
   * Clears reconnecting, moves state 1 to 3, then rebuilds playedRounds and updates each named
   * player's cards, coins and other values from data. If data is absent or not a JSON array, the
   * array stays null and the loop's length() call throws NullPointerException to the caller.
   */
  public final void loadRoundData(JSONObject paramJSONObject) {
    this.reconnecting = false;
    if (getInstance().isWaiting())
      getInstance().state = 3;
    this.playedRounds.clear();
    String localObject1 = null;
    try {
      localObject1 = paramJSONObject.getString("data");
    } catch (JSONException localJSONException3) {
      localJSONException3.printStackTrace();
    }
    JSONArray localJSONArray = null;
    try {
      localJSONArray = new JSONArray(localObject1);
    } catch (JSONException localJSONException2) {
      localJSONException2.printStackTrace();
    }
    for (int i = 0; i <= localJSONArray.length() - 1; i++)
    {
      Object localObject2 = null;
      try {
        localObject2 = localJSONArray.getJSONObject(i);
      } catch (JSONException localJSONException1) {
        localJSONException1.printStackTrace();
      }
      try
      {
        String str1 = ((JSONObject)localObject2).getString("N");
        int j = ((JSONObject)localObject2).getInt("M");
        int k = ((JSONObject)localObject2).getInt("AG");
        boolean bool = ((JSONObject)localObject2).getBoolean("BL");
        int m = ((JSONObject)localObject2).getInt("MB");
        // ArrCard numbers become Card2 objects through toCards, and the same objects go into both
        // the player's importedCards and the BinhHand.
        int[] arrayOfInt = toIntArray(((JSONObject)localObject2).getJSONArray("ArrCard"));
        Card2[] arrayOfCard = toCards(arrayOfInt);
        // An unknown name gives -1, and that entry is skipped.
        int n = getInstance().indexOfPlayer(str1);
        if (n < 0)
          continue;
        ((BinhGame)getInstance().players.get(n)).importedCards.clear();
        for (int i1 = 0; i1 <= arrayOfCard.length - 1; i1++)
          ((BinhGame)getInstance().players.get(n)).importedCards.add(arrayOfCard[i1]);
        // BinhHand gets N, M, AG, BL, MB, the cards and the player's getPoints value, read before
        // setCoins and the event calls below change the player.
        this.playedRounds.add(new BinhHand(str1, j, k, bool, m, arrayOfCard, ((BinhGame)getInstance().players.get(n)).getPoints()));
        System.out.println("indexPlayer " + n);
        System.out.println("finish" + k);
        ((BinhGame)getInstance().players.get(n)).setCoins(k);
        ((BinhGame)getInstance().players.get(n)).onCardIntEvent(j);
        ((BinhGame)getInstance().players.get(n)).onFlagEvent(bool);
        ((BinhGame)getInstance().players.get(n)).onIntEvent(m);
      } catch (JSONException localJSONException4) {
        localJSONException4.printStackTrace();
      }
    }
    // The finish event is posted unless state is 0; a message received while idle only updates the
    // data.
    if (!getInstance().isIdle())
    {
      postEvent(new Message2("finish", "", ""));
      System.out.println("finish aaaaaaaaaaaaa");
      return; }
    System.out.println("finish bbbbbbbbb");
  }

  /**
   * Replaces players with a new list, sets state 0 and clears GameManager.waitingForWakeup; table,
   * tableType, playedRounds, pendingPayload and reconnecting keep their values.
   */
  public final void reset()
  {
    this.players = new ArrayList();
    this.state = 0;
    GameManager.waitingForWakeup = false;
  }

  /**
   * extraCards is filled only while empty, so a repeated message for the same player adds nothing,
   * though the raw ints are still posted each time. An unknown name makes players.get(-1) throw to
   * the caller.
   */
  public final void onHandCards(String paramString, int[] paramArrayOfInt)
  {
    int i = getInstance().indexOfPlayer(paramString);
    if (((BinhGame)getInstance().players.get(i)).extraCards.size() == 0)
      for (int j = 0; j < paramArrayOfInt.length; j++)
        ((BinhGame)getInstance().players.get(i)).extraCards.add(Card2.fromDeckIndex(paramArrayOfInt[j]));
    postEvent(new Message2("hc", paramString, paramArrayOfInt));
  }

  /**
   * Seat of a player relative to the local one, wrapping by the player count capped at 4. With
   * four players and gameStateG 2, the player at index 1 gets 1 - 2 = -1, plus 4, giving seat 3.
   */
  public final int getDisplaySlot(String paramString)
  {
    int i = this.players.size();
    if (i >= 4)
      i = 4;
    int j = indexOfPlayer(paramString) - GameManager.gameStateG;
    if (j < 0)
      j += i;
    return j;
  }

  /**
   * A message without Name posts fsc with an empty name.
   */
  public final void onFinishSort(JSONObject paramJSONObject)
  {
    String str = "";
    try {
      str = paramJSONObject.getString("Name");
    } catch (Exception localException) {
    }
    System.out.println("name" + str);
    postEvent(new Message2("fsc", str, ""));
  }

  /**
   * Calls resetWhenFinished on every player and returns state to 0 without touching the list.
   */
  public final void resetPlayers()
  {
    for (int i = 0; i <= getInstance().players.size() - 1; i++)
      ((BinhGame)getInstance().players.get(i)).resetWhenFinished();
    this.state = 0;
  }

  public final void onUnfinishSort(JSONObject paramJSONObject)
  {
    String str = "";
    try {
      str = paramJSONObject.getString("Name");
    } catch (Exception localException) {
    }
    System.out.println("nameXepLai" + str);
    postEvent(new Message2("ufsc", str, ""));
  }

  /**
   * True when the name's list position equals gameStateG; names compare case-insensitively.
   */
  public final boolean isCurrentPlayer(String paramString)
  {
    return indexOfPlayer(paramString) == GameManager.gameStateG;
  }

  /**
   * Like getDisplaySlot, but positions come from playedRounds order. With rounds for a, b, c and
   * gameStateG 1, c gives 2 - 1 = 1, and a gives 0 - 1 = -1, wrapped by 3 to 2; a name not in the
   * list starts from -1.
   */
  public final int getRoundIndex(String paramString) {
    int i = this.playedRounds.size();
    if (i >= 4)
      i = 4;
    int j = -1;
    for (int k = 0; k <= this.playedRounds.size() - 1; k++) {
      if (!((BinhHand)this.playedRounds.get(k)).name.equalsIgnoreCase(paramString)) continue;
      j = k; break;
    }
    int m = j - GameManager.gameStateG;
    if (m < 0)
      m += i;
    return m;
  }

  /**
   * reset runs first and clears waitingForWakeup, so the flag is set to true after it, and state
   * becomes 2. A JSONException is printed, and players added before it stay in the list.
   */
  public final void onCreateTable(JSONObject paramJSONObject)
  {
    reset();
    GameManager.waitingForWakeup = true;
    getInstance().state = 2;
    try
    {
      String str1 = paramJSONObject.getString("data");
      JSONObject localJSONObject1 = new JSONObject(str1);
      this.table = new RoomInfo(localJSONObject1.getString("N"), localJSONObject1.getInt("M"), localJSONObject1.getInt("Id"), localJSONObject1.getInt("T"));
      // Each entry's A flag is collected in step with players.add, and the loop below applies them
      // with setReady by index; the two lists line up because reset emptied players just before.
      ArrayList localArrayList = new ArrayList();
      String str2 = localJSONObject1.getString("ArrP");
      this.tableType = localJSONObject1.getInt("T");
      System.out.println("timed" + this.tableType);
      Log.d("langquat", "ArrP=" + str2);
      JSONArray localJSONArray = new JSONArray(str2);
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        JSONObject localJSONObject2 = (JSONObject)localJSONArray.get(i);
        Logger.debug("player:" + (JSONObject)localJSONArray.get(i));
        String str3 = localJSONObject2.getString("N");
        localArrayList.add(Boolean.valueOf(localJSONObject2.getBoolean("A")));
        String str4 = BaseGameActivity.buildAvatarUrl(localJSONObject2.getString("Url"), localJSONObject2.getInt("Av"));
        this.players.add(new BinhGame(-1, str3, localJSONObject2.getInt("AG"), localJSONObject2.getInt("LQ"), localJSONObject2.getInt("VIP"), localJSONObject2.getBoolean("isStart"), localJSONObject2.getInt("IK"), str4, localJSONObject2.getString("sIP")));
      }
      for (int i = 0; i < this.players.size(); ++i) {
        BinhGame localBinhGame = (BinhGame)this.players.get(i);
        Boolean localBoolean = (Boolean)localArrayList.get(i);
        localBinhGame.setReady(localBoolean.booleanValue());
      }

      // This path does not call updatePlayerIndex, so gameStateG and the seats keep their earlier
      // values.
      GameManager.waitForGameThread();
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  public final boolean isWaiting()
  {
    return this.state == 1;
  }

  public final void setStateDealing()
  {
    this.state = 2;
  }

  /**
   * isIdle is checked before reset, which then sets state 0 in both branches. When not idle,
   * avatars go through buildAvatarUrl and a stable event is posted; when idle, the raw Url string
   * is stored and the method waits for the game thread but posts nothing. Exceptions in either
   * branch are swallowed.
   */
  public final void onStableTable(JSONObject paramJSONObject)
  {
    if (!getInstance().isIdle())
      try
      {
        getInstance().reset();
        String str1 = paramJSONObject.getString("data");
        JSONObject localJSONObject1 = new JSONObject(str1);
        RoomInfo localRoomInfo = new RoomInfo(localJSONObject1.getString("N"), localJSONObject1.getInt("M"), localJSONObject1.getInt("Id"), localJSONObject1.getInt("T"));
        getInstance().table = localRoomInfo;
        String str2 = localJSONObject1.getString("ArrP");
        Log.d("langquat", "ArrP=" + str2);
        JSONArray localJSONArray = new JSONArray(str2);
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localJSONObject2 = (JSONObject)localJSONArray.get(i);
          Logger.debug("player:" + (JSONObject)localJSONArray.get(i));
          String str3 = localJSONObject2.getString("N");
          String str4 = BaseGameActivity.buildAvatarUrl(localJSONObject2.getString("Url"), localJSONObject2.getInt("Av"));
          getInstance().players.add(new BinhGame(-1, str3, localJSONObject2.getInt("AG"), localJSONObject2.getInt("LQ"), localJSONObject2.getInt("VIP"), localJSONObject2.getBoolean("isStart"), localJSONObject2.getInt("IK"), str4, localJSONObject2.getString("sIP")));
        }
        System.out.println("GameDataBinhStable======> tren");
        getInstance().updatePlayerIndex();
        getInstance().postEvent(new Message2("stable", null, null));
      } catch (Exception localException1) {
      }
    else
      try {
        getInstance().reset();
        String str1 = paramJSONObject.getString("data");
        JSONObject localJSONObject3 = new JSONObject(str1);
        RoomInfo localRoomInfo = new RoomInfo(localJSONObject3.getString("N"), localJSONObject3.getInt("M"), localJSONObject3.getInt("Id"), localJSONObject3.getInt("T"));
        getInstance().table = localRoomInfo;
        String str2 = localJSONObject3.getString("ArrP");
        Log.d("langquat", "ArrP=" + str2);
        JSONArray localJSONArray = new JSONArray(str2);
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localJSONObject4 = (JSONObject)localJSONArray.get(i);
          Logger.debug("player:" + (JSONObject)localJSONArray.get(i));
          String str3 = localJSONObject4.getString("N");
          getInstance().players.add(new BinhGame(-1, str3, localJSONObject4.getInt("AG"), localJSONObject4.getInt("LQ"), localJSONObject4.getInt("VIP"), localJSONObject4.getBoolean("isStart"), localJSONObject4.getInt("IK"), localJSONObject4.getString("Url"), localJSONObject4.getString("sIP")));
        }
        System.out.println("GameDataBinhStable======> duoi");
        getInstance().updatePlayerIndex();
        GameManager.waitForGameThread();
      } catch (Exception localException2) {
      }
  }

  public final void setIdle()
  {
    this.state = 0;
  }

  /**
   * When the list has one player or the leaver is the local user, an ltable1 event is posted with
   * code 3 or 0 when idle (3 if a pending payload was kept), 1 when waitingForWakeup is set (state
   * also goes to 0), else 2. Otherwise the named player is removed, seats are recomputed and
   * ltable is posted.
   */
  public final void onLeaveTable(JSONObject paramJSONObject)
  {
    String str;
    try
    {
      str = paramJSONObject.getString("Name");
      try {
        Integer.valueOf(str).intValue();
      }
      catch (Exception localException1) {
      }
      if ((getInstance().players.size() == 1) || (str.equals(GameManager.getInstance().getDisplayName())))
      {
        if (getInstance().isIdle()) {
          if (this.pendingPayload != null)
          {
            getInstance().postEvent(new Message2("ltable1", str, Integer.valueOf(3)));
          }
          else
            getInstance().postEvent(new Message2("ltable1", str, Integer.valueOf(0)));

          this.pendingPayload = null;
        }
        else if (GameManager.waitingForWakeup) {
          getInstance().state = 0;
          getInstance().postEvent(new Message2("ltable1", str, Integer.valueOf(1)));
        }
        else
        {
          getInstance().postEvent(new Message2("ltable1", str, Integer.valueOf(2)));
        }
      }
      else
      {
        System.out.println("uname===>" + str);
        System.out.println("befor size" + getInstance().players.size());
        // indexOfPlayer returns an int, so remove(int) drops by position; an unknown name gives
        // -1, the call throws, and the swallowed exception means no ltable event.
        getInstance().players.remove(getInstance().indexOfPlayer(str));
        getInstance().updatePlayerIndex();
        System.out.println("after size" + getInstance().players.size());
        getInstance().postEvent(new Message2("ltable", str, null));
      }
    }
    catch (Exception localException2)
    {
    }
  }

  public final boolean isIdle()
  {
    return this.state == 0;
  }

  public final void setStateFinished()
  {
    this.state = 4;
  }

  /**
   * Stores the data string for onLeaveTable and posts it as event 0; a missing data field posts
   * nothing.
   */
  public final void onPendingData(JSONObject paramJSONObject)
  {
    try {
      this.pendingPayload = paramJSONObject.getString("data");
      getInstance().postEvent(new Message2("0", null, paramJSONObject.getString("data")));
      return;
    }
    catch (Exception localException)
    {
    }
  }

  /**
   * If no player's chat name matches the local display name case-insensitively, gameStateG keeps
   * its previous value. The second pass hands every player its getDisplaySlot result through
   * onOtherIntEvent, so it must run after gameStateG is set.
   */
  public final void updatePlayerIndex()
  {
    for (int i = 0; i < this.players.size(); i++)
    {
      if (((BinhGame)this.players.get(i)).getChatName().equalsIgnoreCase(GameManager.getInstance().getDisplayName()))
      {
        GameManager.gameStateG = i;
        System.out.println("User.currentIndexPlayer == > " + i);
        break;
      }
    }
    for (int i = 0; i < this.players.size(); i++)
    {
      ((BinhGame)this.players.get(i)).onOtherIntEvent(getDisplaySlot(((BinhGame)this.players.get(i)).getChatName()));
    }
    Logger.debug("Set User.currentIndexPlayer=" + GameManager.gameStateG);
  }

  /**
   * Posts a setting event carrying M only when M is above 0; zero, negative or unreadable values
   * post nothing.
   */
  public static void onSettingChanged(JSONObject paramJSONObject) {
    try { System.out.println("setting");
      String str1 = paramJSONObject.getString("evt");
      System.out.println("evt ==>" + str1);
      String str2 = paramJSONObject.getString("data");
      System.out.println("data ==>" + str2);
      JSONObject localJSONObject = new JSONObject(str2);
      int i = localJSONObject.getInt("M");
      if (i > 0)
        getInstance().postEvent(new Message2("setting", null, Integer.valueOf(i)));
      return;
    }
    catch (Exception localException)
    {
    }
  }

  /**
   * Posts the N name and M amount as an am event in any state; a missing field stops the post and
   * the exception is swallowed.
   */
  public final void onAmount(JSONObject paramJSONObject) {
    try { if (!getInstance().isIdle())
      {
        paramJSONObject.getString("N");
        paramJSONObject.getInt("M");
      }
      getInstance().postEvent(new Message2("am", paramJSONObject.getString("N"), Integer.valueOf(paramJSONObject.getInt("M"))));
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
