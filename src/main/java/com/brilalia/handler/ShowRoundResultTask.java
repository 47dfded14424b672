/*
 * Reads an invitation from JSON, with sender "N", amount "AG", table "TID" and "AGU", and shows it
 * on the current activity.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import org.json.JSONException;
import org.json.JSONObject;

final class ShowRoundResultTask implements Runnable {

	ShowRoundResultTask(JSONObject json) {
		this.json = json;
	}

	final JSONObject json;

	@Override
	public final void run() {
		try {
			String from = json.getString("N");
			int amount = json.getInt("AG");
			// "T" is read only to require the key: if it is missing, the JSON error skips the
			// invite.
			json.getString("T");
			int tableId = json.getInt("TID");
			int currentAmount = json.getInt("AGU");

			// For c3, c3lao, c3kh, c3gold and dautruong, showTableInvite takes currentAmount
			// before tableId; other types call showJoinInvite with these two in the opposite
			// order.
			if (LQ.serverType == GameType.c3
					|| LQ.serverType == GameType.c3lao
					|| LQ.serverType == GameType.c3kh
					|| LQ.serverType == GameType.c3gold
					|| LQ.serverType == GameType.dautruong) {
				BaseGameActivity.getInstance().showTableInvite(from, amount,
						currentAmount, tableId);
			} else {
				BaseGameActivity.getInstance().showJoinInvite(from, amount,
						tableId, currentAmount);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception ex) {

		}
	}

}
