/*
 * Applies a coin grant from a JSON payload. It adds the "AG" amount to the GameManager balance,
 * sets the VIP level to 1, refreshes the current screen where it supports that, and shows a dialog
 * built from the c3_update_vip text. A JSON error stops the run before anything changes, and its
 * stack trace is printed.
 */
package com.brilalia.handler;

import com.welvovex.game.GameActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;

import org.json.JSONException;
import org.json.JSONObject;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class AddCoinsTask implements Runnable {

	AddCoinsTask(JSONObject json) {
		this.json = json;
	}

	final JSONObject json;

	@Override
	public final void run() {
		try {
			int coins = json.getInt("AG");
			GameManager.getInstance().addCoins(coins);
			GameManager.getInstance().setVipLevel(1);

			BaseGameActivity baseGameActivity = BaseGameActivity.getInstance();
			if (baseGameActivity instanceof ChatBaseActivity) {
				((ChatBaseActivity) baseGameActivity).onLayoutReady();
			}
			if (baseGameActivity instanceof GameActivity) {
				((GameActivity) baseGameActivity).refreshBalance();
			}

			String content = baseGameActivity.getString(R.string.c3_update_vip);
			// Each literal "1000" in the resource text becomes the amount plus the brand name and
			// a period; for example, 500 coins gives "500 <brand>.".
			content = content.replace("1000", coins + " " + LQ.getBrandName() + ".");
			BaseGameActivity.getInstance().createDialog(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
