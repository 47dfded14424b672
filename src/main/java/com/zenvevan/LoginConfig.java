/*
 * Holds the per-game server endpoint lists and the bet-limit messages from login data, accepting
 * two JSON layouts. getIpsForGame picks one game's entries and also sets LQ.primaryLink and
 * LQ.secondaryLink as a side effect. validateBet checks a stake against one chosen entry. It
 * either shows a dialog and returns false, or records the entry's VIP flag and IP in LQ and
 * GameClient.HOST. Calling getIpsForGame before validateBet leaves those globals consistent with
 * the chosen game.
 */
package com.zenvevan;

import android.util.Log;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;
import com.common.logging.Logger;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginConfig {
	private List<GameIpConfig> gameIps;
	private String notEnoughMsg;
	private String tooMuchMsg;

	@SneakyThrows
	public LoginConfig(JSONObject data) {
		String host = GameClient.HOST;
		try {
			if (data.has("gameip")) {
				this.notEnoughMsg = data.getString("not_enough");
				this.tooMuchMsg = data.getString("too_much");
				JSONArray gameIpsArray = data.getJSONArray("gameip");
				this.gameIps = new ArrayList<GameIpConfig>();
				for (int i = 0; i < gameIpsArray.length(); i++) {
					this.gameIps.add(new GameIpConfig(gameIpsArray.getJSONObject(i)));
				}
			} else if (data.has("Ne")) {
				this.notEnoughMsg = data.getString("Ne");
				this.tooMuchMsg = data.getString("Tm");
				JSONArray arr = new JSONArray(data.getString("Lip"));
				this.gameIps = new ArrayList<GameIpConfig>();
				for (int i = 0; i < arr.length(); i++) {
					JSONObject item = arr.getJSONObject(i);
					this.gameIps.add(new GameIpConfig(item));
				}
			} else {
				// neither config format is present
				throw new Exception();
			}
		} catch (JSONException e) {
			// A JSONException is only logged, which can leave the messages or gameIps null.
			e.printStackTrace();
		}

	}

	/**
	 * get IP address for the game
	 */
	public final List<ConfigEntry> getIpsForGame(int gameId) {
		// Both links are reset on every call, so they stay null unless the matched game has more
		// than one entry.
		LQ.primaryLink = null;
		LQ.secondaryLink = null;
		Logger.log(Log.ERROR, "hihi", "hihi set NULL ALL");
		List<ConfigEntry> ipsConfig = new ArrayList<ConfigEntry>();
		if (gameIps == null) {
			return ipsConfig;
		}
		Logger.log(Log.ERROR, "hihi", "gameid: " + gameId);
		for (int i = 0; i < gameIps.size(); i++) {
			GameIpConfig item = gameIps.get(i);
			// The first game with this id and a non-empty list wins; a matching config with no
			// entries is skipped.
			if (item.gameId == gameId) {
				int size = item.entries.size();
				Logger.log(Log.ERROR, "hihi", "configSize: " + size);
				if (size > 1) {
					for (int j = 0; j < size; j++) {
						ConfigEntry entry = item.entries.get(j);
						// Only enabled entries are returned, but every entry, enabled or not, sets
						// a link. A later non-VIP entry overwrites an earlier one. For example,
						// with [normal enabled, vip disabled] the method returns [normal], the
						// primary link is vip and the secondary link is normal.
						if (entry.enabled) {
							ipsConfig.add(entry);
						}
						if (entry.entryName.equalsIgnoreCase("vip")) {
							Logger.log(Log.ERROR, "hihi", "hihi set VIP");
							LQ.primaryLink = entry;
						} else {
							Logger.log(Log.ERROR, "hihi", "hihi set NORMAL");
							LQ.secondaryLink = entry;
						}

					}
					break;
				} else if (size == 1) {
					// A single entry is returned even when disabled, and the links stay null.
					ipsConfig.add(item.entries.get(0));
					break;
				}
				// an empty config keeps searching
			}
		}
		return ipsConfig;
	}

	public final boolean validateBet(ConfigEntry config, int moneyChoice) {
		boolean valid = true;
		// For example, with min 1000 and max 0, a bet of 500 shows the not-enough dialog, and 5000
		// is accepted because a max of 0 or less means no upper bound.
		if (moneyChoice < config.minValue) {
			BaseGameActivity activity = BaseGameActivity.getInstance();
			final MessageDialog dialog = new MessageDialog(activity);
			// %value% is replaced with the formatted minimum.
			dialog.setMessage(notEnoughMsg.replace("%value%",
					MoneyFormat.format(config.minValue)));

			dialog.setNegativeText(activity
					.getString(R.string.dialog_ok));
			dialog.setNegativeListener(new DismissClickListener2(this, dialog));
			dialog.setPositiveText("Nạp Gold");
			// The positive button opens the shop through the activity.
			dialog.setPositiveListener(new OpenShopClickListener(this, dialog,
					activity));
			dialog.showWithSize(BaseGameActivity.scaleHeight(300),
					BaseGameActivity.scaleHeight(110));
			valid = false;
		} else if (moneyChoice > config.maxValue && config.maxValue > 0) {
			BaseGameActivity activity = BaseGameActivity.getInstance();
			String message = tooMuchMsg
					.replace(
							"%value%",
							MoneyFormat.format(config.maxValue) + " "
									+ LQ.getBrandName());
			activity.createDialog(message);
			valid = false;
		} else {
			// On success, the chosen entry's IP becomes the client host for the next connection.
			LQ.needsRefresh = config.vip;
			GameClient.HOST = config.ip;
		}
		return valid;
	}
}
