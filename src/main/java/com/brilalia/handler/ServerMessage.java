/*
 * Parses JSON event strings from the server and routes each one, by its "evt" value, to static
 * game state, messages for the GameManager uiHandler, or Runnable tasks run on the current
 * activity's UI thread. dispatchEvent is the single entry point, and at most one branch runs per
 * event. Many branches update GameManager or LQ fields first and then hand display work to a task,
 * so the stored values are already set when that task runs. Instances of the class also hold a
 * url, data, version and token. These come from the constructor arguments or are parsed from a
 * line-based text buffer.
 */
package com.brilalia.handler;

import android.os.Handler;
import android.os.Message;

import com.common.logging.Logger;
import com.welvovex.alarmservices.SAlarmReceiver;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.JsonArrayListener;
import com.brilalia.listener.Resettable;
import com.brilalia.game.roulette.GameRoulette;
import com.zenvevan.GameManager;
import com.zenvevan.GameParams;
import com.zenvevan.GameType;
import com.zenvevan.ItemInfo;
import com.zenvevan.LQ;
import com.zenvevan.Player;
import com.zenvevan.RoomInfo;
import com.zenvevan.StakeOption;
import com.zenvevan.TableInfo;
import com.brilalia.ui.dialogs.DailyBonus;
import com.brilalia.util.UserListLoader;
import com.brilalia.util.InstanceHolder;
import com.brilalia.util.MoneyFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerMessage {
	/**
	 * Holds everything after the "url=" prefix, trimmed, when built from a buffer.
	 */
	private String url;
	private String data;
	/**
	 * Neither constructor sets this, so it stays null until setToken is called.
	 */
	private String token;
	private String version;
	
	/**
	 * Stores the three values as given; the token is left null.
	 */
	public ServerMessage(String url, String data, String version){
		this.url = url;
		this.data = data;
		this.version = version;
	}
	/**
	 * Reads the buffer as lines of the form key=value. Lines starting with url=, version= or data=
	 * fill the matching field, and any other line is ignored. A key that appears again overwrites
	 * the earlier value, and a missing key leaves its field null.
	 */
	public ServerMessage(char[] buffer){
		String localRaw = new String(buffer);
		Scanner sc = new Scanner(localRaw);
		while(sc.hasNextLine()){
			String line = sc.nextLine();
			if(line.startsWith("url=")){
				// The substring index equals the prefix length, so "url=  abc " becomes "abc"
				// after trim.
				this.url = line.substring(4).trim();
			}else if(line.startsWith("version=")){
				this.version = line.substring(8).trim();
			}else if(line.startsWith("data=")){
				this.data = line.substring(5).trim();
			}
		}
		sc.close();
	}
	
	/**
	 * getString("evt") throws JSONException if the key is absent, and the outer catch then stops
	 * the event before anything is posted. Within a branch, a failing field stops the rest of that
	 * branch, but changes made earlier in it remain.
	 */
	public static void dispatchEvent(String message) {
		try {
			JSONObject root = new JSONObject(message);
			String evt = root.getString("evt");

			// This is posted for every event whose evt could be read, including evt values that
			// match no branch, so a ReadyListener activity gets onReady about 100 ms later.
			BaseGameActivity.getInstance().getHandler()
					.postDelayed(new ActivityRefreshRunner(), 100L);

			// Branches are tested in order with case-sensitive equals, and only the first match
			// runs.
			if (evt.equals("cmd")) {
				String text = MoneyFormat.decode(root.getString("Cmd"));
				BaseGameActivity.getInstance().runOnUiThread(
						new ShowMessageTask(text));
			} else if (evt.equals("13")) {
				// The decoded Cmd text goes to uiHandler as code 112, and a user-info request
				// follows.
				Message localMessage36 = new Message();
				localMessage36.what = 112;
				localMessage36.obj = MoneyFormat.decode(root.getString("Cmd"));
				GameManager.getInstance().uiHandler
						.sendMessage(localMessage36);
				GameManager.requestUserInfo();
			} else if (evt.equals("xs")) {
				Message localMessage35 = new Message();
				localMessage35.what = 678;
				localMessage35.obj = root.getInt("AG");
				GameManager.getInstance().uiHandler
						.sendMessage(localMessage35);
			} else if (evt.equals("10")) {
				BaseGameActivity.getInstance().runOnUiThread(
						new HandleDataMessageTask(root));
			} else if (evt.equals("0")) {
				// The login data arrives as a JSON string inside the "data" field, so it is parsed
				// a second time.
				JSONObject json0 = new JSONObject(root.getString("data"));
				GameManager.getInstance().setUserId(json0.getInt("Userid"));
				GameManager.getInstance().setChatName(
						json0.getString("Username"));
				Logger.debug(GameManager.getInstance().getChatName());
				GameManager.getInstance().setCoins(json0.getInt("AG"));
				GameManager.getInstance().setRank(json0.getInt("LQ"));
				GameManager.getInstance().setVipLevel(json0.getInt("VIP"));
				GameManager.getInstance().ignoreGameEvent(json0.getInt("G"));
				GameManager.getInstance().ignoreTableEvent(json0.getInt("CE"));
				GameManager.getInstance().setScore(json0.getInt("CMsg"));
				GameManager.getInstance().ignoreRoomEvent(
						json0.getInt("TPromot"));
				GameManager.getInstance().setLevel(json0.getInt("AGVay"));
				GameManager.getInstance().ignorePlayerEvent(json0.getInt("X"));
				// These are static fields, so the values from the latest login replace those of
				// any earlier session.
				GameManager.nextSlot = json0.getInt("Pass");
				GameManager.playerCount = json0.getInt("PD");
				GameManager.roundLimit = json0.getInt("A");
				GameManager.sessionToken = json0.getString("M");
				GameManager.serverHost = json0.getString("Tinyurl");
				// Both LQ values are reset on each login; loggedIn changes only when KM is
				// present.
				LQ.loggedIn = false;
				LQ.accountName = "Khuyến mại cực lớn ngày hôm nay. Tặng 100% cho tất cả các thẻ nạp và SMS mệnh giá từ 50,000 trở lên, tặng 50% cho SMS dưới 50,000.";
				if (json0.has("KM")) {
					LQ.loggedIn = json0.getBoolean("KM");
				}

				// The avatar status text and the alias are set only when the stored username is
				// not "1".
				if (!(GameManager.getInstance().getUsername().equalsIgnoreCase("1"))) {
					GameManager.getInstance().statusText = BaseGameActivity
							.buildAvatarUrl(GameManager.serverHost,
									GameManager.roundLimit);
					GameManager.getInstance()
							.setAlias(json0.getString("Username"));
				}
				// A non-empty UsernameLQ replaces the alias and chat name set above. If the key is
				// missing, getString throws and the requests below are never sent.
				if (!json0.getString("UsernameLQ").isEmpty()) {
					GameManager.getInstance().setAlias(
							json0.getString("UsernameLQ"));
					GameManager.getInstance().setChatName(
							json0.getString("UsernameLQ"));
				}

				// This setScore call replaces the value taken from CMsg earlier in this branch.
				GameManager.sessionCounter = json0.getInt("OD");
				GameManager.getInstance().setScore(json0.getInt("O"));
				if (json0.has("E")) {
					LQ.maxSeats = json0.getInt("E");
				} else {
					LQ.maxSeats = 0;
				}

				LQ.maxSeats = 1;

				// An evt 7 request is sent first, then a "ref" request carrying the referrer text.
				JSONObject state = new JSONObject();
				state.put("evt", "7");
				GameClient.getInstance().sendServiceRequest(state.toString());

				JSONObject lq1 = new JSONObject();
				lq1.put("evt", "ref");
				lq1.put("data",
						BaseGameActivity.getInstance().getReferrerText());

				GameClient.getInstance().sendServiceRequest(lq1.toString());

				BaseGameActivity.getInstance().runOnUiThread(
						new NavigateHomeTask());

				// wait needs the monitor of resumeLock, hence the synchronized block. It returns
				// after 2000 ms, or earlier if another thread notifies the lock, and
				// RefreshPlayerTask is queued in either case.
				synchronized (BaseGameActivity.resumeLock) {
					try {
						// If this is interrupted, the trace is printed and the player refresh
						// still goes ahead.
						BaseGameActivity.resumeLock.wait(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				BaseGameActivity.getInstance().runOnUiThread(
						new RefreshPlayerTask(json0));
			} else if (evt.equals("ltv")) {

				// pendingGames is cleared, then refilled with each element's "mark"; an empty
				// array leaves it empty.
				JSONArray lengthMarks = new JSONArray(root.getString("data"));
				GameManager.pendingGames.clear();
				for (int i = 0; i < lengthMarks.length(); i++) {
					JSONObject mm = lengthMarks.getJSONObject(i);

					GameManager.pendingGames.add(mm.getInt("mark"));
				}

			} else if (evt.equals("iapResult")) {
				// This inner catch handles a missing field, so it drops only the purchase result
				// and the outer catch is never reached.
				try {
					boolean verified = root.getBoolean("verified");
					int goldPlus = root.getInt("goldPlus");
					String msg = root.getString("msg");

					BaseGameActivity.getInstance().runOnUiThread(
							new PurchaseResultTask(verified, goldPlus, msg));

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}else if (evt.equals("pctable")) {

				// pendingTables is replaced with one StakeOption per element, built from its M and
				// D values, before the screen refresh is queued.
				JSONArray tableLengthMarks0 = new JSONArray(root.getString("data"));
				GameManager.pendingTables.clear();
				for (int i = 0; i < tableLengthMarks0.length(); i++) {
					JSONObject tableLengthMarks1 = tableLengthMarks0.getJSONObject(i);
					StakeOption playerEventPlayer = new StakeOption(
							tableLengthMarks1.getInt("M"),
							tableLengthMarks1
									.getInt("D"));
					GameManager.pendingTables.add(playerEventPlayer);
				}
				BaseGameActivity.getInstance().runOnUiThread(
						new RefreshCurrentScreenTask());				
				return;

			} else if (evt.equals("notischedule")) {
				
				// Existing alarms are cancelled before the new schedule is applied. Each call has
				// its own catch, so a failed cancel does not block the apply, and failures are
				// ignored.
				SAlarmReceiver alarm = new SAlarmReceiver();
				
				try {
					alarm.cancelAlarms(BaseGameActivity.getInstance());
				} catch (Exception e) {
					
				}
				try {
					alarm.applySchedule(
							BaseGameActivity.getInstance(),
							root.getString("data"));
				} catch (Exception e) {
					
				}
				
			} else if (evt.equals("1")) {

				// The games array is reallocated to the size of the list and filled in order. An
				// exception partway through leaves null entries and skips message 109.
				JSONArray array = new JSONArray(root.getString("data"));
				GameManager.getInstance().games = new Player[array
						.length()];

				for (int i = 0; i <= array.length() - 1; i++) {
					JSONObject json = array.getJSONObject(i);
					GameManager.getInstance().games[i] = new Player(
							json.getInt("Id"), json.getString("Name"),
							json.getInt("MinMark"), json.getInt("MaxMark"));

					Logger.log(
							3,
							"GameDataNetwork",
							"Parsed LevelGame:"
									+ GameManager.getInstance().games[i]
											.toString());
				}

				Handler handler = GameManager.getInstance().uiHandler;
				// The shared InstanceHolder is created lazily if no instance exists yet.
				if (InstanceHolder.instance == null) {
					InstanceHolder.instance = new InstanceHolder();
				}
				InstanceHolder utils = InstanceHolder.instance;
				// Code 109 tells uiHandler that the level list is ready; no payload is attached.
				Message localMessage = new Message();
				localMessage.what = 109;
				localMessage.obj = null;
				handler.sendMessage(localMessage);
			} else if (evt.equals("2") || evt.equals("getLR")) {

				// Both "2" and "getLR" replace the players array with TableInfo entries.
				JSONArray roomLengthMarks = new JSONArray(
						root.getString("data"));
				GameManager.getInstance().players = new TableInfo[roomLengthMarks
						.length()];

				for (int j = 0; j < roomLengthMarks.length(); j++) {
					JSONObject roomLengthMarks2 = roomLengthMarks
							.getJSONObject(j);

					GameManager.getInstance().players[j] = new TableInfo(
							roomLengthMarks2.getInt("Id"),
							roomLengthMarks2.getString("Name"),
							roomLengthMarks2.getInt("MaxTable"),
							roomLengthMarks2.getInt("CurPlay"),
							roomLengthMarks2.getInt("MaxPlay"),
							roomLengthMarks2.getInt("CurTable"));

					Logger.log(
							3,
							"GameDataNetwork",
							"Parsed RoomGame:"
									+ GameManager.getInstance().players[j]
											.toString());

				}

				// RefreshGameTask is posted now and PeriodicRefreshTask 300 ms later, so both run
				// after the array is filled.
				BaseGameActivity.getInstance().getHandler()
						.post(new RefreshGameTask());
				BaseGameActivity.getInstance().getHandler()
						.postDelayed(new PeriodicRefreshTask(), 300L);

			} else if (evt.equals("3") || evt.equals("selectR")) {

				// The dialog is dismissed 300 ms later, after the room list below has been built.
				BaseGameActivity.getInstance().getHandler()
						.postDelayed(new DismissDialogTask(), 300L);

				// Build the room list locally from the stake counts of the selected level
				List<RoomInfo> t = new ArrayList<RoomInfo>();

				// If no parameters exist for gameId, the list stays empty and items becomes an
				// empty array.
				JSONArray arr = (JSONArray) GameParams.paramsByGame
						.get(GameManager.gameId);

				if (arr != null) {
					try {
						Random r = new Random();
						// gameStateE is used as a one-based index. An index out of range throws
						// JSONException, and the catch below then keeps only the rooms added so
						// far.
						JSONObject json = arr.getJSONObject(GameManager.gameStateE
								- 1);

						Iterator<String> it = json.keys();
						// x is the number of names per room: 4 for games 8004 to 8007, 9 for 8002
						// and 8010, 5 for 8003 and 8012, and 1 for any other game.
						int x = 1;

						if (GameManager.gameId == 8004
								|| GameManager.gameId == 8005
								|| GameManager.gameId == 8006
								|| GameManager.gameId == 8007)
							x = 4;
						else if (GameManager.gameId == 8002
								|| GameManager.gameId == 8010)
							x = 9;
						else if (GameManager.gameId == 8003 || GameManager.gameId == 8012) {
							x = 5;
						}
						// Each key is a stake amount and its value is how many rooms to create.
						// For example, {"1000":3} with x=4 gives three rooms at stake 1000, each
						// with four names.
						while (it.hasNext()) {
							String c = it.next();
							int jp = json.getInt(c);
							for (int i = 0; i < jp; i++) {

								// A key that is not numeric throws NumberFormatException. The
								// JSONException catch does not handle it, so it leaves
								// dispatchEvent.
								int marks = Integer.valueOf(c);

								// Each room gets an independent random number from 0 to 19999.
								int ccc = r.nextInt(20000);

								// The bound tc - 1 must be positive, so the user list needs at
								// least two names. The picks then fall between index 0 and tc - 2.
								int tc = UserListLoader
										.getUserList().size();
								// The names are built into JSON-style array text, for example
								// ["a","b"] when x is 2. The same name can appear more than once.
								String fig = "[";
								for (int q = 0; q < x; q++) {

									int re = r
											.nextInt(tc - 1);

									fig += "\"" + UserListLoader
											.getUserList().get(re) + "\"";
									if (q < x - 1) {
										fig += ",";
									}
								}

								fig += "]";
								// The default label shows the formatted stake; in arena mode it is
								// replaced by fixed text.
								String lb = "V0 - "
										+ MoneyFormat.formatMoney(marks) + " - X10";

								if (LQ.serverType == GameType.dautruong) {
									lb = "Không đối thủ";

								}
								RoomInfo to = new RoomInfo(lb, marks, ccc, 1,
										(short) x, (short) x, "", fig, 1);

								t.add(to);
							}

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				RoomInfo[] rooms = new RoomInfo[t
						.size()];
				// The generated rooms are sorted and copied into a new array, which replaces the items
				// array only when full: the lobby may draw the items meanwhile.
				Collections.sort(t, new PlayerRankComparator());
				for (int r = 0; r < t.size(); r++) {
					rooms[r] = t.get(r);
				}
				GameManager.getInstance().items = rooms;

				BaseGameActivity.getInstance().runOnUiThread(
						new RefreshGameTask2());

				// The state update is sent only after the new items array has been published.
				GameClient.getInstance().sendStateUpdate();

			} else if (evt.equals("4")) {

			} else if (evt.equals("5")) {
				String text = root.getString("data");

				BaseGameActivity.getInstance().getHandler()
						.post(new GiftNotifyTask(text));
			} else if (evt.equals("7")) {
				// The data text is read as an integer and added to the coins. Non-numeric text
				// throws NumberFormatException, which is not caught here.
				String text = root.getString("data");

				Message localMessage2 = new Message();
				localMessage2.what = 200;
				localMessage2.obj = text;

				int value = Integer.valueOf(text);
				GameManager.getInstance().addCoins(value);

				BaseGameActivity.getInstance().getHandler()
						.post(new GoldRewardTask(value));
			} else if (evt.equals("8") || evt.equals("11") || evt.equals("9")) {

			} else if (evt.equals("15")) {

				// The score rises by one only when T equals 10; any other T does nothing.
				if (root.getInt("T") == 10) {
					GameManager.getInstance().addScore(1);

				}
			} else if (evt.equals("16")) {
				// The whole event object is passed to ItemInfo and added to the chat.
				GameManager.addChatMessage(new ItemInfo(root));

			} else if (evt.equals("20")) {
				// Events 20, 21 and 22 share one shape: P goes in arg1, the data array in obj, and
				// the what code equals the event number. The same JSONArray is also handed to a
				// list task on the activity handler.
				int p = root.getInt("P");
				JSONArray notiArr = new JSONArray(root.getString("data"));
				Message localMessage = new Message();
				localMessage.arg1 = p;
				localMessage.obj = notiArr;
				localMessage.what = 20;

				GameManager.getInstance().uiHandler.sendMessage(localMessage);
				BaseGameActivity.getInstance().getHandler()
						.post(new ListUpdateTask10(notiArr, p));
			} else if (evt.equals("21")) {
				int p = root.getInt("P");
				JSONArray notiArr = new JSONArray(root.getString("data"));
				Message localMessage = new Message();
				localMessage.arg1 = p;
				localMessage.obj = notiArr;
				localMessage.what = 21;

				GameManager.getInstance().uiHandler.sendMessage(localMessage);
				BaseGameActivity.getInstance().getHandler()
						.post(new ListUpdateTask11(notiArr, p));
			} else if (evt.equals("22")) {
				int p = root.getInt("P");
				JSONArray notiArr = new JSONArray(root.getString("data"));

				Message localMessage = new Message();
				localMessage.arg1 = p;
				localMessage.obj = notiArr;
				localMessage.what = 22;

				GameManager.getInstance().uiHandler.sendMessage(localMessage);

				BaseGameActivity.getInstance().getHandler()
						.post(new ListUpdateTask12(notiArr, p));
			} else if (evt.equals("31")) {
				// Coins are added before the task is queued, so the task sees the new balance.
				int amount = root.getInt("AG");

				GameManager.getInstance().addCoins(amount);

				BaseGameActivity.getInstance().runOnUiThread(
						new CoinsReceivedTask(amount));
			} else if (evt.equals("cv")) {
				// Only a message is sent, with rank in arg1, amount in arg2 and code 111; no local
				// state changes.
				int amount = root.getInt("AG");
				int rank = root.getInt("LQ");

				Message localMessage33 = new Message();
				localMessage33.what = 111;
				localMessage33.arg1 = rank;
				localMessage33.arg2 = amount;

				GameManager.getInstance().uiHandler
						.sendMessage(localMessage33);

			} else if (evt.equals("14") && root.getString("T").equals("1")) {
				// Each "14" branch reads T, and a "14" event with any other T matches no branch.
				Message localMessage34 = new Message();
				int m = root.getInt("data");
				localMessage34.what = 900;
				localMessage34.arg1 = m;
				GameManager.getInstance().uiHandler
						.sendMessage(localMessage34);
			} else if (evt.equals("14") && root.getString("T").equals("2")) {
				Message localMessage34 = new Message();
				localMessage34.what = 901;
				GameManager.getInstance().uiHandler
						.sendMessage(localMessage34);
			} else if (evt.equals("12") && root.getString("T").equals("7")) {
				// The "12" branches each read T. T=2 and evt "dg" share an empty branch, because
				// && binds tighter than ||.
				String text = root.getString("data");
				BaseGameActivity.getInstance().getHandler()
						.post(new AdvancePasswordMessageTask(text));
			} else if (evt.equals("12") && root.getString("T").equals("1")) {
				String text = root.getString("data");
				BaseGameActivity.getInstance().getHandler()
						.post(new PersonalInfoPasswordMessageTask(text));
			} else if (evt.equals("12") && root.getString("T").equals("5")) {

				// With T=5, the same data goes to uiHandler as code 113 and to the roulette task.
				Message localMessage34 = new Message();
				localMessage34.what = 113;
				localMessage34.obj = root.getString("data");
				GameManager.getInstance().uiHandler
						.sendMessage(localMessage34);

				String text = root.getString("data");
				BaseGameActivity.getInstance().getHandler()
						.post(new RouletteMessageTask(text));
			} else if (evt.equals("12") && root.getString("T").equals("2")
					|| evt.equals("dg")) {

			} else if (evt.equals("ca")) {
				GameManager.getInstance().setDisplayName(root.getString("data"));

			} else if (evt.equals("xs")) {

			} else if (evt.equals("rename")) {

				// The rename, changepass and changea branches pass only the error code to their
				// result tasks.
				int error = root.getInt("error");
				BaseGameActivity.getInstance().runOnUiThread(
						new AccountSetupResultTask(error));

			} else if (evt.equals("changepass")) {

				int error = root.getInt("error");
				BaseGameActivity.getInstance().runOnUiThread(
						new PassResultTask(error));

			} else if (evt.equals("changea")) {

				int error = root.getInt("error");
				BaseGameActivity.getInstance().runOnUiThread(
						new AvatarResultTask(error));

			} else if (evt.equals("fb")) {

				// Coins are updated only when error is 0; otherwise only the failure task runs.
				int error = root.getInt("error");
				if (error == 0) {
					GameManager.getInstance().setCoins(root.getInt("AG"));

					BaseGameActivity.getInstance().runOnUiThread(
							new FacebookSuccessTask());
				} else {

					BaseGameActivity.getInstance().runOnUiThread(
							new FacebookFailureTask());

				}

			} else if (evt.equals("pf")) {
				// Only this branch checks the activity for null before using it.
				if (BaseGameActivity.getInstance() != null) {
					BaseGameActivity.getInstance().runOnUiThread(
							new ShowUpdateOkToast());
				}

			} else if (evt.equals("100")) {

				BaseGameActivity.getInstance().runOnUiThread(
						new CmdMessageTask(root));
			} else if (evt.equals("uvip")) {

				BaseGameActivity.getInstance().runOnUiThread(new AddCoinsTask(
						root));
			} else if (evt.equals("uag")) {

				// This event uses lower-case keys, unlike the login event.
				GameManager.getInstance().setCoins(root.getInt("ag"));
				GameManager.getInstance().setRank(root.getInt("lq"));
				GameManager.getInstance().setVipLevel(root.getInt("vip"));

				BaseGameActivity.getInstance().runOnUiThread(
						new RefreshActivityTask());
			} else if (evt.equals("SAON")) {

				BaseGameActivity.getInstance().runOnUiThread(
						new ShowCardResultTask(root));
			} else if (evt.equals("SAOFF")) {

				BaseGameActivity.getInstance().runOnUiThread(
						new ClearMessageTask());
			} else if (evt.equals("salert")) {
				String text = root.getString("data");
				BaseGameActivity.getInstance().runOnUiThread(
						new ShowTextTask(text));
			} else if (evt.equals("NRULQ")) {

				int value = root.getInt("data");
				BaseGameActivity.getInstance().runOnUiThread(
						new RenameResultTask(value));

			} else if (evt.equals("ivp")) {

				// An activity that implements JsonArrayListener parses the event itself. Otherwise
				// the invite is shown only when invites are accepted and nextSlot is 0 or less.
				if (BaseGameActivity.getInstance() instanceof JsonArrayListener) {
					BaseGameActivity.getInstance().getHandler()
							.post(new ParseJsonArrayTask(root));
				} else {
					if (BaseGameActivity.getInstance() != null) {
						System.out.println("User.pass " + GameManager.nextSlot);
						System.out.println("User.nhanloimoi "
								+ BaseGameActivity.acceptInvites);
						if (BaseGameActivity.acceptInvites == true
								&& GameManager.nextSlot <= 0) {
							BaseGameActivity.getInstance().getHandler()
									.post(new ShowRoundResultTask(root));
						}
					}
				}

			} else if (evt.equals("dp")) {
				// The connected flag and the coin addition apply whatever the current activity is.
				int v = root.getInt("AG");
				Message localMessage = new Message();
				localMessage.what = 247;
				localMessage.obj = v;
				GameManager.connected = true;

				GameManager.getInstance().addCoins(v);
				// The two activity checks are independent, so both actions can run for one event.
				if (BaseGameActivity.getInstance() instanceof Resettable) {
					System.out.println("IN LOBBY ROOM");
					BaseGameActivity.getInstance().getHandler()
							.post(new ShowReceivedAmountTask(v));

				}
				if (BaseGameActivity.getInstance() instanceof DailyBonus) {
					System.out.println("DAILY BONUS");
					GameManager.getInstance().uiHandler
							.sendMessage(localMessage);
				}

			} else if (evt.equals("rl")) {
				// Coins are set from LQ, while N and id go only to a roulette screen.
				int value = root.getInt("N");
				int id = root.getInt("id");
				int ggag = root.getInt("LQ");
				GameManager.getInstance().setCoins(ggag);

				if (BaseGameActivity.getInstance() instanceof GameRoulette) {

					BaseGameActivity.getInstance().getHandler()
							.post(new SetRouletteValueTask(value, id));

				}

			} else if (evt.equals("frl")) {
				// The amount is added through setCoins, and the reset task runs only on a roulette
				// screen.
				int amount = root.getInt("AG");
				GameManager.getInstance().setCoins(
						GameManager.getInstance().getCoins() + amount);

				if (BaseGameActivity.getInstance() instanceof GameRoulette) {
					BaseGameActivity.getInstance().getHandler()
							.post(new ResetRouletteTask(amount));

				}
			} else if (evt.equals("reconnect")) {
				// Cmd must be numeric text. Otherwise parseInt throws NumberFormatException, which
				// is not caught here, and reconnectTable is not called.
				GameManager.tableId = Integer.parseInt(root.getString("Cmd"));
				GameManager.reconnectTable();
				Logger.log(3, "GameDataNetwork", "reconnect send");
			} else if (evt.equals("autoExit")) {
				String text = root.getString("data");
				BaseGameActivity.getInstance().runOnUiThread(
						new ShowGameMessageTask(text));
			} else if (evt.equals("cashout")) {

				String name = root.getString("C");
				String value = root.getString("S");

				BaseGameActivity.getInstance().getHandler()
						.post(new ShowSpecialMessageTask(name, value));

			} else if (evt.equals("srlucky")) {
				// The value is only stored; no task or message is sent.
				int value = root.getInt("M");

				GameManager.jackpotAmount = value;

			} else if (evt.equals("rjtable")) {
				System.out.println("rjtable day a");

			} else if (evt.equals("RUF")) {

				// The chat name and the alias both take U before the gift bonus task runs.
				GameManager.getInstance().setChatName(root.getString("U"));
				GameManager.getInstance().setAlias(root.getString("U"));

			BaseGameActivity.getInstance().getHandler().post(new SendGiftBonusTask());

			} else if (evt.equals("GIBD")) {
				GameManager.getInstance().setCoins(root.getInt("AG"));
				GameManager.getInstance().setVipLevel(root.getInt("Vip"));

				BaseGameActivity.getInstance().runOnUiThread(
						new ShowUpdateOkMessageTask());

			} else if (evt.equals("lFriends")) {

				// Both friend-list events parse data as an array and differ only in the task they
				// post.
				String text = root.getString("data");
				JSONArray array = new JSONArray(text);
				BaseGameActivity.getInstance().getHandler()
						.post(new ShowSpecialArrayTask0(array));

			} else if (evt.equals("lrFriends")) {

				String text = root.getString("data");
				JSONArray array = new JSONArray(text);
				BaseGameActivity.getInstance().getHandler()
						.post(new ShowSpecialArrayTask1(array));
			}

		} catch (JSONException e) {
			// Only JSONException is caught here, and it only prints the trace.
			e.printStackTrace();
		}

	}

	public String getVersion() {
		return version;
	}
	
	public String getData() {
		return data;
	}
	
	/**
	 * Getters return whatever was stored, so the token is null until this is called.
	 */
	public void setToken(String token) {
		this.token = token;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getToken() {
		return token;
	}
	
}
