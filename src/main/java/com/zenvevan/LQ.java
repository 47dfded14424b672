/*
 * Holds app-wide state in public static fields and maps the current deployment, held in
 * serverType, to its endpoints, language, currency, display strings and UI flags. Each getter
 * compares serverType at call time and ends with a fallback branch, so changing serverType at
 * runtime changes every later result. Fields that the static block does not assign keep Java
 * defaults until other code sets them. In particular, languageCode stays null until
 * initLanguageCode runs, and TableSettingsDialog calls toLowerCase on it. getUrlWithDeviceId needs
 * gameUrlTemplate and deviceId to be set first.
 */
package com.zenvevan;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Every member except onCreate is static, so callers read settings and shared lists without
 * holding the Application instance.
 */
public class LQ extends Application {
	public static boolean loggedIn;
	public static String accountName;
	public static String languageCode;
	public static String homeUrl;
	public static String supportUrl;
	public static String siteUrl;
	public static String paymentUrl;
	public static String shareUrl;
	public static String siteLabel;
	public static String deviceId;
	public static String sessionToken;
	public static String userToken;
	public static String partnerCode;
	public static String gameCode;
	public static int maxSeats;
	public static int retryCount;
	/**
	 * Config objects start null; nothing in this class assigns them.
	 */
	public static PaymentConfig mainConfig;
	public static LoginConfig secondaryConfig;
	public static ConfigEntry primaryLink;
	public static ConfigEntry secondaryLink;
	/**
	 * Raw, final list: the reference can never be reassigned, but its contents can change.
	 */
	public static final List pendingMessages = new ArrayList();
	public static String emptyText;
	public static String currentRoom;
	/**
	 * Template read by getUrlWithDeviceId, which fills every %did% placeholder with deviceId.
	 */
	public static String gameUrlTemplate;
	public static boolean updateAvailable;
	public static String lastError;
	public static String accountPhone;
	public static String pendingUrl;
	public static String pendingTitle;
	public static boolean debugEnabled;
	public static List hallList;
	public static List tableList;
	public static List playerList;
	public static List betList;
	public static List cardList;
	public static boolean needsRefresh;
	public static String lastMessage;
	/**
	 * Selector for every getter below; the static block sets it to fun52, so that deployment
	 * applies until it is reassigned.
	 */
	public static GameType serverType;

	static {
		// Runs once when the class is initialized, before any static member is used; fields not
		// listed here (languageCode, deviceId, the URLs) stay null, false or 0.
		emptyText = "";
		currentRoom = "";
		gameUrlTemplate = "";
		updateAvailable = false;
		lastError = "";
		accountPhone = null;
		pendingUrl = null;
		pendingTitle = null;
		debugEnabled = false;
		// The lists start empty rather than null, so callers can iterate or add without a null
		// check.
		hallList = new ArrayList();
		tableList = new ArrayList();
		playerList = new ArrayList();
		betList = new ArrayList();
		cardList = new ArrayList();
		needsRefresh = false;
		lastMessage = "";
		serverType = GameType.fun52;
	}

	/**
	 * c3, c3lao and c3gold share one links file, and c3kh gets its own variant on the same host.
	 * dautruong and fun52 are handled in the else branch. Any other type, for example langquat,
	 * reaches the final return.
	 */
	public static String getConfigLinksUrl() {

		if (serverType == GameType.c3 || serverType == GameType.c3lao
				|| serverType == GameType.c3gold)
			return "http://mservices.gamesite-a.example/config_links.json";

		else if (serverType == GameType.c3kh)
			return "http://mservices.gamesite-a.example/config_links_cam.json";
		else {
			// If neither inner test matches, control falls out of the else and reaches the return
			// below.
			if (serverType == GameType.dautruong)
				return "http://mobile.gamesite-b.example/config_links.json";
			else if (serverType == GameType.fun52)
				return "http://mservices.gamesite-c.example/config_links.json";
		}
		// Shared by dautruong and every type not named above.
		return "http://mobile.gamesite-b.example/config_links.json";
	}

	/**
	 * Must run before TableSettingsDialog is built, because its constructor calls
	 * languageCode.toLowerCase() and would throw NullPointerException while the field is null.
	 * c3kh gives "kh", c3lao gives "la", every other type gives "vi".
	 */
	public static void initLanguageCode() {
		if (serverType == GameType.c3kh) // game 3ckh
			languageCode = "kh";
		else if (serverType == GameType.c3lao) // game 3clao
			languageCode = "la";
		else
			languageCode = "vi"; // mac dinh
	}

	/**
	 * The initial 5000 is always overwritten by the chain below. For example, c3lao gives 6000 and
	 * fun52 gives 5200, and a type not listed, such as langquat, reaches the final else and gets
	 * 110.
	 */
	public static int getTimeoutMillis() {
		int timeout = 5000;
		if (serverType == GameType.c3 || serverType == GameType.c3gold)
			timeout = 5000;
		else if (serverType == GameType.dautruong)
			timeout = 500;
		else if (serverType == GameType.fun52)
			timeout = 5200;
		else if (serverType == GameType.c3kh)
			timeout = 5000;
		else if (serverType == GameType.c3lao)
			timeout = 6000;
		else
			timeout = 110;

		return timeout;

	}

	/**
	 * Only langquat gets a distinct value; dautruong and all other types return the same string.
	 */
	public static String getBrandName() {
		if (serverType == GameType.langquat)
			return "AG";
		else if (serverType == GameType.dautruong)
			return "Gold";
		return "Gold";
	}

	/**
	 * fun52 and any type not listed fall to the final else.
	 */
	public static String getConfigUrl() {
		if (serverType == GameType.langquat) {
			return "http://services.gamesite-d.example/mservices/lqconfig.html";
		} else if (serverType == GameType.dautruong) {
			return "http://mobile.gamesite-b.example/dtconfig.json";
		} else if (serverType == GameType.c3 || serverType == GameType.c3gold) {
			return "http://mservices.gamesite-a.example/3cconfig.json";
		} else if (serverType == GameType.c3kh) {
			return "http://mservices.gamesite-a.example/3ckhconfig.json";
		} else if (serverType == GameType.c3lao) {
			return "http://mservices.gamesite-e.example/3claoconfig.json";
		} else {
			return "http://mservices.gamesite-c.example/52funconfig.json";
		}
	}

	/**
	 * Returns a prefix ending in "uid=", so the caller must append the user id.
	 */
	public static String getXosoHistoryUrl() {
		if (serverType == GameType.langquat) {
			return "http://services.gamesite-d.example/ServiceGame/XosoHistory.aspx?uid=";
		} else if (serverType == GameType.dautruong) {
			return "http://services.gamesite-b.example/ServiceGame/XosoHistory.aspx?uid=";
		} else if (serverType == GameType.c3 || serverType == GameType.c3kh
				|| serverType == GameType.c3lao || serverType == GameType.c3gold) {
			return "http://services.gamesite-a.example/XosoHistory.aspx?uid=";
		} else {
			return "http://services.gamesite-c.example/XosoHistory.aspx?uid=";
		}
	}

	/**
	 * Each deployment has its own exchange-rate page; c3 and c3gold share one, and fun52 and
	 * unlisted types take the last branch.
	 */
	public static String getExchangeRateUrl() {
		if (serverType == GameType.langquat) {
			return "http://services.gamesite-d.example/mservices/tygialq2.html";
		} else if (serverType == GameType.dautruong) {
			return "http://mobile.gamesite-b.example/tygiadt.html";
		} else if (serverType == GameType.c3 || serverType == GameType.c3gold) {
			return "http://mservices.gamesite-a.example/tygia3c.html";
		} else if (serverType == GameType.c3kh) {
			return "http://mservices.gamesite-a.example/tygia_ilucky.html";
		} else if (serverType == GameType.c3lao) {
			return "http://mservices.gamesite-e.example/tygia3clao.html";
		} else {
			return "http://mservices.gamesite-c.example/tygia52fun.html";
		}

	}

	/**
	 * Returns a prefix ending in "u=" for the caller to complete. c3kh and c3lao are not tested
	 * here, so they reach the final return and share the c3 host.
	 */
	public static String getUserExpUrl() {
		if (serverType == GameType.langquat) {
			return "http://services.gamesite-d.example/ServiceGame/UserExp.aspx?u=";
		} else if (serverType == GameType.dautruong) {
			return "http://services.gamesite-b.example/ServiceGame/UserExp.aspx?u=";
		} else if (serverType == GameType.c3 || serverType == GameType.c3gold) {
			return "http://services.gamesite-a.example/UserExp.aspx?u=";
		} else if (serverType == GameType.fun52) {
			return "http://services.gamesite-c.example/UserExp.aspx?u=";
		}
		return "http://services.gamesite-a.example/UserExp.aspx?u=";
	}

	/**
	 * langquat and dautruong share one news address; c3kh and c3lao fall to the final else
	 * together with fun52.
	 */
	public static String getNewsUrl() {
		if (serverType == GameType.langquat) {
			return "http://news.gamesite-b.example";
		} else if (serverType == GameType.dautruong) {
			return "http://news.gamesite-b.example";
		} else if (serverType == GameType.c3 || serverType == GameType.c3gold) {
			return "http://gamesite-a.example/news";
		} else {
			return "http://news.gamesite-c.example";
		}
	}

	/**
	 * Prefix already carries its query, type=1. All four c3 variants share one host.
	 */
	public static String getFootballUrl() {
		if (serverType == GameType.langquat) {
			return "http://services.gamesite-d.example/ServiceGame/Football.aspx?type=1";
		} else if (serverType == GameType.dautruong) {
			return "http://services.gamesite-b.example/ServiceGame/Football.aspx?type=1";
		} else if (serverType == GameType.c3 || serverType == GameType.c3kh
				|| serverType == GameType.c3lao || serverType == GameType.c3gold) {
			return "http://services.gamesite-a.example/Football.aspx?type=1";
		} else {

			return "http://services.gamesite-c.example/Football.aspx?type=1";
		}

	}

	/**
	 * Appends GameManager.getInstance().getUserId() at call time, so the result reflects whichever
	 * user GameManager holds when this is called.
	 */
	public static String getNumberLuckyHistoryUrl() {
		if (serverType == GameType.dautruong)
			return "http://services.gamesite-b.example/ServiceGame/NumberLuckyHistory.aspx?uid="
					+ GameManager.getInstance().getUserId();
		return "http://services.gamesite-b.example/ServiceGame/NumberLuckyHistory.aspx?uid="
				+ GameManager.getInstance().getUserId();
	}

	/**
	 * Display name per deployment. c3 and c3gold share one name, and fun52 or any unlisted type
	 * takes the final else.
	 */
	public static String getSiteName() {
		if (serverType == GameType.langquat) {
			return (String) "Làng Quạt";
		}

		else if (serverType == GameType.dautruong) {
			return (String) "Đấu Trường";
		}

		else if (serverType == GameType.c3 || serverType == GameType.c3gold) {
			return (String) "Game 3C";
		} else if (serverType == GameType.c3kh) {
			return (String) "UWin";
		} else if (serverType == GameType.c3lao) {
			return (String) "iLucky";
		} else {
			return (String) "52Fun";
		}
	}

	/**
	 * langquat and dautruong share one list; c3, c3kh and c3gold share another.
	 */
	public static String getBankListUrl() {
		if (serverType == GameType.langquat) {
			return "http://mobile.gamesite-b.example/bankdt.json";
		} else if (serverType == GameType.dautruong) {
			return "http://mobile.gamesite-b.example/bankdt.json";
		} else if (serverType == GameType.c3 || serverType == GameType.c3kh
				|| serverType == GameType.c3gold) {
			return "http://mservices.gamesite-a.example/bank3c.json";
		} else if (serverType == GameType.c3lao) {
			return "http://mservices.gamesite-e.example/bankuwin.json";
		} else {
			return "http://mservices.gamesite-c.example/bank52fun.json";
		}
	}

	/**
	 * Account name per deployment; c3 and c3gold share one value, and fun52 or an unlisted type
	 * takes the final else.
	 */
	public static String getAdminName() {
		if (serverType == GameType.langquat) {
			return "opsadmin1";
		} else if (serverType == GameType.dautruong) {
			return "opsadmin2";
		} else if (serverType == GameType.c3kh) {
			return "opsadmin3";
		} else if (serverType == GameType.c3 || serverType == GameType.c3gold) {
			return "opsadmin6";
		} else if (serverType == GameType.c3lao) {
			return "opsadmin4";
		} else {
			return "opsadmin5";
		}
	}

	public static int getCardDrawableId() {
		if (serverType == GameType.langquat) {
		} else if (serverType == GameType.dautruong) {
		}
		return R.drawable.card;

	}

	/**
	 * Returns false for the six listed types and true for any other, for example dautruong.
	 */
	public static boolean isNewServer() {
		if (serverType == GameType.langquat || serverType == GameType.c3
				|| serverType == GameType.fun52
				|| serverType == GameType.c3kh
				|| serverType == GameType.c3lao
				|| serverType == GameType.c3gold)
			return false;
		return true;
	}

	/**
	 * True only for the four c3 variants; every other type gets false.
	 */
	public static boolean isSquareTimer() {
		if (serverType == GameType.c3 || serverType == GameType.c3kh
				|| serverType == GameType.c3lao || serverType == GameType.c3gold)
			return true;
		return false;
	}

	/**
	 * langquat shares the card top-up file used by c3 and c3gold; fun52 and unlisted types take
	 * the final else.
	 */
	public static String getCardTopupUrl() {
		if (serverType == GameType.langquat) {
			return "http://mservices.gamesite-a.example/thecao3c.json";
		} else if (serverType == GameType.dautruong) {
			return "http://mobile.gamesite-b.example/thecaodt.json";
		} else if (serverType == GameType.c3 || serverType == GameType.c3gold) {
			return "http://mservices.gamesite-a.example/thecao3c.json";
		} else if (serverType == GameType.c3kh) {
			return "http://mservices.gamesite-a.example/thecao3ckhmer.json";
		} else if (serverType == GameType.c3lao) {
			return "http://mservices.gamesite-e.example/thecao3clao.json";
		} else {
			return "http://mservices.gamesite-c.example/thecao52fun.json";
		}
	}

	/**
	 * langquat returns the same file as getCardTopupUrl for it. c3lao uses the c3 file name on a
	 * different host.
	 */
	public static String getExchangeUrl() {
		if (serverType == GameType.langquat) {
			return "http://mservices.gamesite-a.example/thecao3c.json";
		} else if (serverType == GameType.dautruong) {
			return "http://mobile.gamesite-b.example/doithuongdt.json";
		} else if (serverType == GameType.c3 || serverType == GameType.c3kh
				|| serverType == GameType.c3gold) {
			return "http://mservices.gamesite-a.example/doithuong3c.json";
		} else if (serverType == GameType.c3lao) {
			return "http://mservices.gamesite-e.example/doithuong3c.json";
		} else {
			return "http://mservices.gamesite-c.example/doithuong52fun.json";
		}
	}

	/**
	 * Replaces every "%did%" in gameUrlTemplate. For example, "x?d=%did%" with deviceId "abc"
	 * gives "x?d=abc". String.replace throws NullPointerException if deviceId or gameUrlTemplate
	 * is still null.
	 */
	public static String getUrlWithDeviceId() {
		String url = gameUrlTemplate.replace("%did%", LQ.deviceId);
		return url;
	}

	/**
	 * Uses separate ifs, each of which returns; c3, c3gold, c3kh and c3lao all resolve to the same
	 * address.
	 */
	public static String getPreTablesUrl() {
		if (serverType == GameType.langquat) {
			return "http://services.gamesite-d.example/mservices/pretables.json";
		}
		if (serverType == GameType.dautruong) {
			return "http://mobile.gamesite-b.example/pretables.json";
		}
		if (serverType == GameType.c3 || serverType == GameType.c3gold) {
			return "http://mservices.gamesite-a.example/pretables.json";
		}
		if (serverType == GameType.c3kh || serverType == GameType.c3lao) {
			return "http://mservices.gamesite-a.example/pretables.json";
		}
		return "http://mservices.gamesite-c.example/pretables.json";
	}

	/**
	 * c3lao gives "LAK", c3kh gives "KHR", and every other type gets "VNĐ".
	 */
	public static String getCurrencyCode() {

		if (serverType == GameType.c3lao)
			return "LAK";
		else {
			if (serverType == GameType.c3kh)
				return "KHR";
		}
		return "VNĐ";
	}

	/**
	 * The returned string still contains the "(VND)" and "(Name)" placeholders for the caller to
	 * substitute. Only fun52 gets its own host; all other types share one.
	 */
	public static String getPaymentUrl() {
		if (serverType == GameType.c3 || serverType == GameType.c3gold)
			return "http://payment.gamesite-a.example/bank.php?amount=(VND)&username=(Name)";
		else if (serverType == GameType.fun52) {
			return "http://payment.gamesite-c.example/bank.php?amount=(VND)&username=(Name)";
		}
		return "http://payment.gamesite-a.example/bank.php?amount=(VND)&username=(Name)";
	}

	@Override
	public void onCreate() {
		// Only logs; none of the static state is initialized here.
		super.onCreate();
		Log.i("LQApplication", "OnStart");

	}

}
