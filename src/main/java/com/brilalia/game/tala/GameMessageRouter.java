/*
 * Routes each incoming server JSON message by its "evt" field to a Runnable posted on the current
 * Tala table's handler, and provides MD5/SHA-1 hex helpers and a signature builder. Table-creating
 * events (ctable, stable, vtable, rjtable) are handled even before a table exists and call
 * GameManager.waitForGameThread() first. All other events are handled only when a table exists.
 * After dispatching with a table present, the calling thread blocks on BaseGameActivity.resumeLock
 * for a per-event delay, which paces how fast the next message is processed.
 */
package com.brilalia.game.tala;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.GameManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameMessageRouter {
	/**
	 * A non-null table is cast to PlayingTableTala, so any other table type throws
	 * ClassCastException here.
	 */
	static PlayingTableTala getCurrentTable() {
		return GameManager.getPlayingTable() != null ? (PlayingTableTala) GameManager.getPlayingTable()
				: null;
	}

	/**
	 * Hashes the UTF-8 bytes of in and returns 32 lowercase hex characters. It returns null if the
	 * algorithm or encoding is unavailable, after printing the exception.
	 */
	public static String md5(String in) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(in.getBytes("UTF-8"));
			return toHex(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same as md5 but with SHA-1, giving 40 hex characters or null.
	 */
	public static String sha1(String in)
	{
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("SHA-1");
			digest.reset();
			digest.update(in.getBytes("UTF-8"));
			return toHex(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Concatenates the first 7 characters of the map's key and uid entries with the last 7 of its
	 * timestamp entry, and returns the SHA-1 hex of the result. Example: uid "123456789"
	 * contributes "1234567" and timestamp "99887766554433" contributes "6554433". A missing entry
	 * throws NullPointerException, and a value shorter than 7 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String signAppsFlyer(Map data)
	{
		String afkey = (String)data.get("appsflyerKey");
		String afts = (String)data.get("af_timestamp");
		String uid = (String)data.get("uid");

		String A = afkey.substring(0,7);
		String B = uid.substring(0,7);
		String C = afts.substring(afts.length() - 7);

		String sign = sha1(A+B+C);
		return sign;
	}

	/**
	 * %02x prints a byte unsigned with two digits, so -1 becomes "ff" and 10 becomes "0a".
	 */
	private static String toHex(byte[] bytes) {
		Formatter formatter = new Formatter();
		for (byte b : bytes)
			formatter.format("%02x", b);
		String result = formatter.toString();
		formatter.close();
		return result;
	}

	public static void handleMessage(JSONObject sJson2) {
		try {
			String event = sJson2.getString("evt");
			Logger.log(3, "gnetwork Tala", "sJon=" + sJson2);
			Logger.log(3, "gnetwork Tala", "Evt=" + event);

			// These four events are checked before the null-table guard below. Each dereferences
			// getCurrentTable() right after GameManager.waitForGameThread().
			if (event.equals("ctable")) {
				JSONObject jobj = new JSONObject(sJson2.getString("data"));
				GameManager.waitForGameThread();
				getCurrentTable().getHandler().post(new StartGameTask(jobj));
			} else if (event.equals("stable")) {
				// With a table present, ResetPlayersTask is posted before JoinTableSetup. A
				// Handler runs posts in order, so the reset finishes before the setup applies.
				if (getCurrentTable() == null) {
					GameManager.waitForGameThread();
				} else
					getCurrentTable().getHandler().post(new ResetPlayersTask());

				JSONObject jobj = new JSONObject(sJson2.getString("data"));
				getCurrentTable().getHandler().post(new JoinTableSetup(jobj));
			} else if (event.equals("vtable")) {
				JSONObject jobj = new JSONObject(sJson2.getString("data"));
				GameManager.waitForGameThread();
				getCurrentTable().getHandler().post(new SeatPlayersAndStart(jobj));
			} else if (event.equals("rjtable")) {
				JSONObject jobj = new JSONObject(sJson2.getString("data"));
				GameManager.waitForGameThread();
				getCurrentTable().getHandler().post(new ApplyRoundState(jobj));
			}

			// Events from the first group also enter this block when a table exists, so they still
			// get the wait below. An event matching no branch posts nothing.
			if (getCurrentTable() != null) {
				if (event.equals("jtable")) {
					String nameData = sJson2.getString("data");
					JSONObject jObjectName = new JSONObject(nameData);
					getCurrentTable().getHandler().post(new AddSinglePlayer(jObjectName));
				} else if (event.equals("rtable")) {
					String name = sJson2.getString("Name");
					getCurrentTable().getHandler().post(new SetPlayerReady(name));
				} else if (event.equals("ltable")) {
					String name = sJson2.getString("Name");
					if (getCurrentTable().players.size() == 1) { // Neu con 1
																	// player
						getCurrentTable().getHandler().post(new RefreshTableUi());
					} else {
						// If the leaving name is this client's own display name, the name is
						// cleared and ResumeOrRefresh is posted. Any other player leaving gets an
						// UpdateStatusTask.
						if (GameManager.getInstance().getDisplayName()
								.equals(name)) {
							GameManager.getInstance().setDisplayName("");
							getCurrentTable().getHandler().post(new ResumeOrRefresh());
						}
						else
							getCurrentTable().getHandler().post(new UpdateStatusTask(name));
					}
				} else if (event.equals("cctable")) {
					String name = sJson2.getString("Name");
					Logger.log(4, "Tala", name + " là chủ bàn");
					getCurrentTable().getHandler().post(new PlayerActionTask(name));
				}
				else if (event.equals("lc")) {
					// Before posting, the current time, GameClient.HOST and GameManager.gameId go
					// into default preferences, each through its own synchronous commit().
					SharedPreferences prefs = PreferenceManager
							.getDefaultSharedPreferences(BaseGameActivity.getInstance());
					SimpleDateFormat format = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					prefs.edit()
							.putString(
									"lasttime_ongame",
									format.format(Calendar.getInstance()
											.getTime())).commit();
					prefs.edit().putString("host", GameClient.HOST).commit();
					prefs.edit().putInt("gameid", GameManager.gameId).commit();
					Logger.log(
							3,
							"RC_",
							"startGame at " + GameClient.HOST + " "
									+ GameManager.gameId + " "
									+ format.format(Calendar.getInstance().getTime()));

					// NName and Arr are required; if either is missing, a JSONException skips the
					// post.
					String playerName = sJson2.getString("NName");
					JSONArray dealerCards = sJson2.getJSONArray("Arr");
					getCurrentTable().getHandler()
							.post(new StartGameFailedTask(dealerCards, sJson2,
									playerName));
				} else if (event.equals("dc")) {
					System.out.println("rjtabl ===> DC");
					getCurrentTable().getHandler().post(new PostTableInfoTask(sJson2));
				} else if (event.equals("bc")) {
					System.out.println("rjtabl ===> BC");
					getCurrentTable().getHandler().post(new PostPlayerScoreTask(sJson2));
				} else if (event.equals("ac")) {
					getCurrentTable().getHandler().post(new PostPlayerBetTask(sJson2));
				} else if (event.equals("gc")) {
					System.out.println("rjtabl ===> GC2");
					getCurrentTable().getHandler().post(new PostPlayerCardsTask(sJson2));
				} else if (event.equals("hc")) {
					String name = sJson2.getString("N");
					JSONArray dealerCards = sJson2.getJSONArray("Arr");
					getCurrentTable().getHandler().post(
							new PostCardsToPlayerTask(name, dealerCards));
				} else if (event.equals("cc")) {
					getCurrentTable().getHandler()
							.post(new PostMoveCardTask(sJson2));
				} else if (event.equals("finish")) {
					JSONArray finaljs = new JSONArray(sJson2.getString("data"));
					getCurrentTable().getHandler()
							.post(new DealCardsAnimationTask(finaljs));
				} else if (event.equals("thongbao")) {
					// ignored
				} else if (event.equals("0")) {
					String data = sJson2.getString("data");
					getCurrentTable().getHandler().post(new ProcessCommandTask(data));
				} else if (event.equals("am")) {
					getCurrentTable().getHandler().post(new SetPlayerMoneyTask(sJson2));
				} else if (event.equals("chattable")) {
					getCurrentTable().getHandler().post(new SetPlayerDataTask(sJson2));
				} else if (event.equals("100")) {
					getCurrentTable().getHandler().post(new CommandTask(sJson2));
				} else if (event.equals("schat")) {
					JSONObject data = new JSONObject(sJson2.getString("data"));
					getCurrentTable().getHandler().post(new ChatMessageTask(data));
				} else if (event.equals("setting")) {
					getCurrentTable().getHandler()
							.post(new DispatchGameEvent(sJson2));
				}
				// wait() needs resumeLock's monitor, hence the synchronized block. It blocks the
				// calling thread up to 100 ms, 800 ms for lc, or 2000 ms for finish and rjtable,
				// and ends earlier if resumeLock is notified.
				synchronized (BaseGameActivity.resumeLock) {
					int wait_time = 100;// default = 100ms delay to wait GUI
					
					if (event.equals("lc")){
						wait_time = 800;
					}
					else if (event.equals("finish")|| event.equals("rjtable")) {
						wait_time = 2000; // extra delay 2s for GUI changes
					}
					BaseGameActivity.resumeLock.wait(wait_time);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
