/*
 * Keeps client-wide session state in static fields (connection flags, game and table ids, chat
 * lists) next to a lazily created singleton holding the signed-in user's profile, and turns user
 * actions into JSON requests for GameClient. Most requests go out as strings through
 * sendServiceRequest, while table chat and setting requests pass the JSONObject to sendGameData.
 * Chat flows through addChatMessage, which trims and appends to chatMessages and queues
 * ChatMessageNotifier on the UI thread, which then calls filterChatByType to rebuild chatHtml and
 * filteredMessages. setPlayingTable must run first, since addChatMessage and waitForGameThread
 * call methods on the activity it stores.
 */
package com.zenvevan;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.brilalia.util.CardPackage;
import com.brilalia.util.SmsPackage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameManager
{
public static int nextSlot;
	
	/**
	 * Set only by setPlayingTable, and only when the activity is a ChatBaseActivity;
	 * getPlayingTable hides it while gameId is not positive.
	 */
	private static ChatBaseActivity playingTable = null;
	/**
	 * Null until setPlayingTable runs; addChatMessage and waitForGameThread call methods on it, so
	 * it must be set before them.
	 */
	private static BaseGameActivity currentActivity;
	
	/**
	 * Rebuilt from empty on each filterChatByType call, so it holds only the channel filtered
	 * last.
	 */
	public static String chatHtml = "";
	
	public static int playerCount;

	public static boolean connected = false;
	
	public static boolean loggedIn = false;
	
	/**
	 * Stays -1 until login stores the caller's id; getPlayingTable treats any value of 0 or less
	 * as not in a game.
	 */
	public static int gameId = -1 ;
	public static int gameStateE =-1;
	public static int gameState_F =-1;
	public static int gameStateG =-1;
	public static int gameState_H = -1;
	public static boolean waitingForWakeup = false;
	
	/**
	 * Read together with serverPort by PayloadSender when its thread runs, so values set before
	 * then reach the login call.
	 */
	public static String serverKey = "";
	public static int serverPort = 110;
	/**
	 * One-shot flag: the next login adds Reg=1 and clears it.
	 */
	public static boolean registerPending = false;
	
	public static String chatHeadAlias;
	public static String chatHeadName;
	
	public static int currentPage = 1;
	
	public static List pendingGames = new ArrayList();
	public static List pendingTables = new ArrayList();
	/**
	 * Used as its own lock in addChatMessage and filterChatByType; addChatMessage keeps it at 81
	 * entries at most.
	 */
	public static List chatMessages = new ArrayList();
	public static List headChatMessages = new ArrayList();
	/**
	 * Rebuilt by filterChatByType; ChatMessageNotifier hands it to Lobby52Fun and ChatRomDT.
	 */
	public static List filteredMessages = new ArrayList();
	
	/**
	 * Sender names kept by ChatMessageNotifier, oldest first, and saved under the "history"
	 * preference.
	 */
	public static List recentChats = new ArrayList();
	
	public static int tableId = 0;
	public static int playerId;
	public static int sessionCounter;
	public static int round_count;
	public static int roundLimit;
	public static String lastMessage;
	public static String pending_name;
	public static int jackpotAmount;
	public static String sessionToken;
	/**
	 * Compared case-insensitively with senders in ChatMessageNotifier to tell system messages
	 * apart.
	 */
	public static String system_chat_name;
	
		public static List recentItemsU = new ArrayList();
		public static List recentItemsV = new ArrayList();
		public static List recentItemsW = new ArrayList();
		public static List recentItemsX = new ArrayList();
	private int userId; 
    private String chatName;
    private int level;
    private int coins;
    private int score;
    private int rank;
    private String username;
    private String displayName;
    private int vipLevel;
   public Handler uiHandler;
   public String statusText ="";
   public boolean online = false;
   public Player [] games = new Player[0];
   public TableInfo[] players = new TableInfo[0];
   public RoomInfo[] items = new RoomInfo[0];
   /**
    * Package-private, so ChatMessageNotifier reads it directly and skips getAlias's fallback; a
    * null alias then just never matches equalsIgnoreCase.
    */
   String alias;
   public static  String serverHost;
   
   public GameManager(){
   }
   /**
    * Fills id, chat name, coins and rank; getInstance does not use this constructor.
    */
   public GameManager(int id,String name,int coins,int rank){
   	this.userId = id;
   	this.chatName = name;
   	this.coins = coins;
   	this.rank = rank;
   }

   private static GameManager _instance = null;
   /**
    * Created on first call with the no-argument constructor, so profile fields stay 0 or null
    * until the setters run.
    */
   public static GameManager getInstance()
   {
       if ( _instance == null )
      _instance = new GameManager();
       return _instance;
   }
   public final void setHandler(Handler handler){
   	this.uiHandler = handler;
   }
   
   public final int getLevel()
   {
       return this.level;
   }
   public final int getUserId()
   {
       return this.userId;
   }
   public final void ignoreGameEvent(int evt){
   }
   public final void ignorePlayerEvent(int evt){
   }
   public final void ignoreTableEvent(int evt){
   }
   public final void ignoreRoomEvent(int evt){
   }
   public final void ignoreBetEvent(int evt){
   }
   
   public final void setUsername(String str)
   {
       this.username = str;
   }
   public final void setDisplayName(String name){
   	this.displayName = name;
   }
   public final void setChatName(String name){
   	this.chatName = name;
   }
   
   /**
    * Writes the static LQ.currentRoom, not a field of this instance.
    */
   public final void setCurrentTable(String name){
   	LQ.currentRoom = name;
   }
   public final void setAlias(String str){
   	this.alias = str;
   }
   public final void setVipLevel(int lev){
   	this.vipLevel = lev;
   }
   public final void setScore(int score){
   	this.score = score;
   }
   public final void addScore(int delta){
   	this.score += delta;
   }
   public final void setLevel(int level)
   {
       this.level = level;
   }
   public final void setUserId(int userId)
   {
       GameType serverType = LQ.serverType;
       GameType langquat = GameType.langquat;
       this.userId = userId;
   }
   public final void setCoins(int coins)
   {
       this.coins = coins;
   }
   public final void addCoins(int coins)
   {
       this.coins += coins;
   }
   public final void setRank(int rank)
   {
       this.rank = rank;
   }
   /**
    * Copies chatName into alias when alias is null or empty and keeps it, so a later setChatName
    * no longer changes it: with chatName "an" this returns "an", and after setChatName("bo") it
    * still returns "an".
    */
   public final String getAlias(){
   	if(this.alias == null || this.alias.length()<=0)
   		this.alias = this.chatName;
   	return this.alias;
   }
   public final String getUsername()
   {
       return this.username;
   }
   /**
    * Falls back to chatName on each call without storing it, unlike getAlias.
    */
   public final String getDisplayName(){
   	if(this.displayName == null || this.displayName.length() <=0)
   		return this.chatName;
   	return this.displayName;
   }
   public final int getVipStatus()
   {
       return this.vipLevel;
   }
   public final int getVipLevel()
   {
       return this.vipLevel;
   }
   public final int getScore()
   {
       return this.score;
   }
   public final String getChatName()
   {
       return this.chatName;
   }
   public final int getCoins()
   {
       return this.coins;
   }
   public final int getRank()
   {
       return this.rank;
   }
   /**
    * Empty text sends nothing; the request goes to sendGameData as a JSONObject rather than a
    * string.
    */
   public final void sendTableChat(String chat){
   	if(chat.length()>0){
   		try {
			JSONObject obj = new JSONObject();
			obj.put("evt", "chattable");
			obj.put("Name", this.chatName);
			obj.put( "Data",chat);
			GameClient.getInstance().sendGameData(obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
   		}
   }
   /**
    * Unlike sendTableChat, Data is left empty and the text goes under T with the target in NName;
    * the request is sent even if building it fails partway.
    */
   public final void sendChatTable(String chat,String destName){
	   	JSONObject obj = new JSONObject();
	   	try {
			obj.put("evt", "chattable");
			obj.put("Name", chatName);
			obj.put("NName", destName);
			obj.put( "Data","");
			obj.put("T", chat);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(obj);
	   }
   /**
    * A non-null destName forces T to 3 whatever type is passed: sendMessage("x","hi",1) sends T 3,
    * while sendMessage(null,"hi",1) sends T 1 with no NN.
    */
   public final void sendMessage(String destName,String chat,int type){
   	try {
			JSONObject obj = new JSONObject();
			obj.put("evt", "16");
			if(destName!= null){
				obj.put("NN", destName);
				type = 3;
			}
			obj.put("T", type);
			obj.put("N", chatName);
			obj.put("D",chat);
			GameClient.getInstance().sendServiceRequest(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
   }
   public final void login(int gameid){
   try {
	   JSONObject obj = new JSONObject();
	   // gameId keeps the caller's value, so a 9006 stays 9006 here although the request carries
	   // 8006.
	   gameId = gameid;
	   if(gameid ==9006)
		   gameid =8006;
		obj.put("Userid", userId);
		obj.put("Username",username);
		obj.put("Signid","SIGN_ID_PLACEHOLDER");
		obj.put("From","mbacay");
		obj.put("gameid", gameid);
		obj.put("deviceId",LQ.deviceId);
		if(registerPending)
			obj.put("Reg", 1);
		// Cleared whether or not Reg was added, so one set of the flag asks for registration on
		// one login only.
		registerPending  = false;
		// Sending runs on a new thread through PayloadSender, so this returns before the login
		// call is made.
		new Thread(new PayloadSender(this,obj)).start();
	} catch (JSONException e) {
		e.printStackTrace();
	}
   	
   }
	/**
	 * Event 14 with T 2; sendAgreeGame uses the same event with T 1.
	 */
	public static void requestSyncTable() {
		JSONObject request = new JSONObject();
		try {
			request.put("evt", "14");
			request.put("T", 2);
			GameClient.getInstance().sendServiceRequest(request.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Posts ActivityRefresher, then blocks the calling thread on BaseGameActivity.resumeLock until
	 * another thread calls notify on it. The post happens while holding the lock, but wait
	 * releases it, so UI code can take the lock to wake this thread. Calling this on the handler's
	 * own thread would block the refresh it has just posted. An interrupt is printed and the
	 * method returns without a wakeup.
	 */
	public static void waitForGameThread(){
		synchronized(BaseGameActivity.resumeLock){
			GameManager.getCurrentActivity().getHandler().post(new ActivityRefresher());
			try{
				Logger.log(4, "TLMN", "ZGame waiting");;
				BaseGameActivity.resumeLock.wait();
				Logger.log(4, "TLMN", "ZGame get wakeup");;
			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
	}
	public static void requestUserInfo() {
		try {
			JSONObject obj = new JSONObject();
			obj.put("evt","uag");
			GameClient.getInstance().sendServiceRequest(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reuses the static tableId and gameId, so it rejoins whichever table and game were last
	 * recorded.
	 */
	public static void reconnectTable(){
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt","reconnect");
			obj.put("tableid",tableId);
			obj.put("gameid", gameId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendServiceRequest(obj.toString());
	}

	/**
	 * Event 15 carries several requests told apart by T: here the caller's action, elsewhere 1 for
	 * item select, 2 for ranks, 3 for arrays and 7 for mail.
	 */
	public static void sendPlayerAction(int action, int coin) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "15");
			obj.put("T", action);
			obj.put("P", coin);
			GameClient.getInstance().sendServiceRequest(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the same payload as sendSettingsTable.
	 */
	public static void sendSettingsWithType(int M ,int AG,int VIP,int T){
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "setting");
			obj.put("M", M);
			obj.put("AG", AG);
			obj.put("Vip", VIP);
			obj.put("T", T);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(obj);
	}
	public static void sendFullSettings(int M ,int AG,int VIP,int T,int F,int G){
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "setting");
			obj.put("M", M);
			obj.put("AG", AG);
			obj.put("Vip", 0);
			obj.put("T", T);
			obj.put("F", F);
			obj.put("G", G);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(obj);
	}
	public static void sendSettingsTable(int M ,int AG,int VIP,int T){
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "setting");
			obj.put("M", M);
			obj.put("AG", AG);
			obj.put("Vip", VIP);
			obj.put("T", T);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(obj);
	}
	/**
	 * Same setting request with T fixed at 0.
	 */
	public static void sendSettings(int M ,int AG,int VIP){
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "setting");
			obj.put("M", M);
			obj.put("AG", AG);
			obj.put("Vip", VIP);
			obj.put("T", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(obj);
	}
	public static void sendArrayRequest(JSONArray arr) {
		JSONObject request = new JSONObject();
		try {
			request.put("evt", "15");
			request.put("T", 3);
			request.put("Arr", arr);
			GameClient.getInstance().sendServiceRequest(request.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * currentActivity is always replaced, while playingTable is cleared for any activity that is
	 * not a ChatBaseActivity, so an earlier table is not returned.
	 */
	public static void setPlayingTable(BaseGameActivity table) {
		currentActivity = table;
		if (table instanceof ChatBaseActivity) {
			playingTable = (ChatBaseActivity) table;
		} else {
			playingTable = null;
		}
		Logger.log( 4, "SET PLAYING TABLE", playingTable != null ? "IN PLAYING TABLE"
				: "NULL");;
	}
	/**
	 * Removes the oldest entry only when more than 80 are held, so the list settles at 81: at 81
	 * one is dropped and the new one added. The UI notification is queued after the lock is
	 * released.
	 */
	public static void addChatMessage(final ItemInfo msg) {
		synchronized (chatMessages) {
			if(chatMessages.size()>80)
				chatMessages.remove(0);
			chatMessages.add(msg);

		}
		currentActivity.runOnUiThread(new ChatMessageNotifier(msg));
	}

	/**
	 * Both outputs are cleared and rebuilt from chatMessages. Type 0 takes every message, and any
	 * other type takes its matches; the HTML also always includes type-4 messages, but the list
	 * does not. For type 1 over messages typed 1, 2 and 4, chatHtml gets the 1 and 4 entries while
	 * filteredMessages gets only the 1.
	 */
	public static void filterChatByType(int type) {
		chatHtml = "";
		filteredMessages.clear();
		synchronized (chatMessages) {
			for (ItemInfo msg : (List<ItemInfo>) chatMessages) {
				if (msg.type == type || (type == 0) || msg.type == 4) {
					// Only types 1, 2 and 4 produce HTML, each in its own colour; other types that
					// pass the filter add nothing to chatHtml.
					if (msg.type == 1) {
						// A non-negative index adds a V<index>- prefix, so index 3 renders
						// V3-[name] :text; otherwise the entry reads [name]: text.
						if(msg.index>=0)
						{
							chatHtml += "<br><font color=\'#ebe481\'>" + "V" + msg.index + "-"+ "[</font><font color='#acffa2'>" + htmlText(msg.name) +"</font><font color=\'#ebe481\'>] :"+ htmlText(msg.detail) + "</font>";

						}
						else
							chatHtml += "<br><font color=\'#ebe481\'>" + "[</font><font color='#acffa2'>" + htmlText(msg.name) +"</font><font color=\'#ebe481\'>]: "+ htmlText(msg.detail) + "</font>";
					}
					else if (msg.type == 2) {
						if(msg.index>=0)
						{
							chatHtml += "<br><font color=\'#f5c000\'>" + "V" + msg.index + "-"+ "[</font><font color='#acffa2'>" + htmlText(msg.name) +"</font><font color=\'#f5c000\'>] :"+ htmlText(msg.detail) + "</font>";
						}
						else
							chatHtml += "<br><font color=\'#f5c000\'>" + "[</font><font color='#acffa2'>" + htmlText(msg.name) +"</font><font color=\'#f5c000\'>]: "+ htmlText(msg.detail) + "</font>";
					}
					else if(msg.type == 4){
						if(msg.index>=0)
						{
							chatHtml += "<br><font color=\'#d25b5b\'>" + "V" + msg.index + "-"+ "[</font><font color='#acffa2'>" + htmlText(msg.name) +"</font><font color=\'#d25b5b\'>] :"+ htmlText(msg.detail) + "</font>";
						}
						else
							chatHtml += "<br><font color=\'#d25b5b\'>" + "[</font><font color='#acffa2'>" + htmlText(msg.name) +"</font><font color=\'#d25b5b\'>]: "+ htmlText(msg.detail) + "</font>";
					}

				}
			}
			// The list pass uses the plain rule, so type-4 messages appear in it only when type is
			// 4 or 0.
			for (ItemInfo msg : (List<ItemInfo>) chatMessages) {
				if (msg.type == type)
					filteredMessages.add(msg);
				else if(type == 0)
					filteredMessages.add(msg);
			}

		}
	}

	/**
	 * String.valueOf turns null into the text "null" before TextUtils.htmlEncode escapes markup
	 * characters, so names and text show as literal text in chatHtml.
	 */
	private static String htmlText(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	public static void sendRename(String name,String pass){
		try {
			JSONObject req = new JSONObject();
			req.put("evt", "rename");
			req.put("N", name);
			req.put("P", pass);
			GameClient.getInstance().sendServiceRequest(req.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * With a null name only the bare event 10 is sent, and coin is dropped.
	 */
	public static void sendSearchUser(String name ,int coin){
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "10");
			if(name!=null){
				obj.put("AG",coin);
				obj.put("Name",name);
			}
			GameClient.getInstance().sendServiceRequest(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public static void sendRankRequest(JSONArray arr) {
		JSONObject request = new JSONObject();
		try {
			request.put("evt", "15");
			request.put("T", 2);
			request.put("Arr", arr);
			GameClient.getInstance().sendServiceRequest(request.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static  void sendRoomPassword(String password) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "12");
			obj.put("T", 5);
			obj.put("P", password);
			GameClient.getInstance().sendServiceRequest(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void sendChangePassword(String oldPass,String newPass){
		try {
			JSONObject request = new JSONObject();
			request.put("evt", "changepass");
			request.put("OP", oldPass);
			request.put("NP", newPass);
			GameClient.getInstance().sendServiceRequest(request.toString());;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public static void sendChatCommand(String cmd,int type){
		try {
			if(cmd.length()>0){
				cmd = cmd.trim();
				JSONObject req = new JSONObject();
				if(type ==2)
					req.put("G",gameId );
				else if(type==4)
				{
					int endIndex = cmd.indexOf(' ');
					String destName = cmd.substring(1, endIndex);
					cmd = cmd.substring(endIndex+1);
					req.put("NN",destName );
				}
				req.put("evt", "16");
				req.put("T", type);
				// The sender name carries the VIP level padded to two digits: level 3 gives
				// "name#03" and level 12 gives "name#12".
				req.put("N",((GameManager)GameManager.getInstance()).getChatName() + (((GameManager)GameManager.getInstance()).vipLevel <10 ?"#0":"#" )+ ((GameManager)GameManager.getInstance()).vipLevel);
				req.put("D", cmd);
				System.out.println(req.toString());
				GameClient.getInstance().sendServiceRequest(req.toString());;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Logged after it is handed to sendServiceRequest.
	 */
	public static void sendRouletteAction(String code,String id){
		try {
			JSONObject req = new JSONObject();
			req.put("evt", "rlm");
			req.put("LQ", code);
			req.put("Num", id);
			GameClient.getInstance().sendServiceRequest(req.toString());
			Logger.log(3, "ROULETTE", req.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts checkVipPrompt calls since the last resetVipPrompt.
	 */
	private static int vipPromptCount = 0;
	public static void checkVipPrompt(){
		vipPromptCount++;
		Logger.log(4, "UPVIP", "sovandachoi = "+vipPromptCount+"vip = " + GameManager.getInstance().getVipLevel());
		// From the fifth call on, each call made while the VIP level is 0 or less sends a uvip
		// request, so calls 5, 6 and 7 send three requests unless a reset or a higher level comes
		// between.
		if(vipPromptCount >= 5&& GameManager.getInstance().getVipLevel()<=0)
		{
			try{
			JSONObject req = new JSONObject();
			req.put("evt", "uvip");
			req.put("vip", 1);
			GameClient.getInstance().sendServiceRequest(req.toString());
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
	}
	
	public static void resetVipPrompt(){
		vipPromptCount = 0;
	}

	public static BaseGameActivity getCurrentActivity() {
		return currentActivity;
	}
	
	/**
	 * Only forwards the connect type to GameClient.sendTableEnter.
	 */
	public static void setConnectionMode(int connectType){
		GameClient.getInstance().sendTableEnter(connectType);
	}
	
	/**
	 * Null while gameId is 0 or less, including the initial -1, even when a table is stored.
	 */
	public static ChatBaseActivity getPlayingTable()
	{
		return gameId > 0 ? playingTable : null;
	}
	public static void sendAgreeGame(int input) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "14");
			obj.put("AG", input);
			obj.put("T", 1);
			GameClient.getInstance().sendServiceRequest(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears target first; an entry that is not an object or lacks an int bcoin or vnd is skipped
	 * alone, so [{bcoin:10,vnd:1000},{}] leaves one CardPackage.
	 */
	public static void parseBalanceList(JSONArray arr, List target) {
		target.clear();
		for (int i = 0; i < arr.length(); i++) {
			try {
				JSONObject obj = arr.getJSONObject(i);
				target.add(new CardPackage(obj.getInt("bcoin"), obj.getInt("vnd")));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	
		public static void sendSelectItem(int input){
			JSONObject obj = new JSONObject();
			try {
				obj.put("evt", "15");
				obj.put("T", 1);
				obj.put("ID", input);
				GameClient.getInstance().sendServiceRequest(obj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		public static void sendDailyBonus(int day){
			JSONObject obj = new JSONObject();
			try {
				obj.put("evt", "dp");
				obj.put("day", day);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Logs the payload before handing it to sendServiceRequest.
			Logger.log(3, "DAILY", obj.toString());
			GameClient.getInstance().sendServiceRequest(obj.toString());
		}
		public static void sendChangeAvatar(int avatar){
			try {
				JSONObject req = new JSONObject();
				req.put("evt", "changea");
				req.put("A", avatar);
				GameClient.getInstance().sendServiceRequest(req.toString());
				Logger.log(3, "CHANGEAVATA", req.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		/**
		 * Works like parseBalanceList, but each SmsPackage also needs string content and add
		 * fields, or that entry is skipped.
		 */
		public static void parseItemList(JSONArray arr,List target){
			target.clear();
			for(int i=0;i<arr.length();i++){
				try{
					JSONObject obj = arr.getJSONObject(i);
					target.add(new SmsPackage(obj.getInt("bcoin"), obj.getInt("vnd"), obj.getString("content"), obj.getString("add")));
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		}
		public static void sendFreeRoulette(int type){
			try {
				JSONObject req = new JSONObject();
				req.put("evt", "frl");
				req.put("id", type);
				GameClient.getInstance().sendServiceRequest(req.toString());
				Logger.log(3, "FROULETTE", req.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		/**
		 * Event 15 with T 7 addresses the message to a player by name through NN.
		 */
		public static void sendMail(String destName,String content){
			JSONObject obj = new JSONObject();
			try {
				obj.put("evt", "15");
				obj.put("T", 7);
				obj.put("NN", destName);
				obj.put("D", content);
				Logger.log(4, "send mail", obj.toString());
				GameClient.getInstance().sendServiceRequest(obj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
}
