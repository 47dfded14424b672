/*
 * Handles a Binh result message whose "data" field holds a nested JSON string. When its "M" value
 * is not -1, it shows a result from M, AG and V, then a message made of a localised prefix
 * followed by M formatted as money. When M is -1, it shows the "A" text instead.
 */
package com.brilalia.game.binh;

import org.json.JSONException;
import org.json.JSONObject;

final class BinhResultTask implements Runnable {
	private final JSONObject message;

	BinhResultTask(MessageDispatcher dispatcher, JSONObject ajson) {
		message = ajson;
	}
	public final void run() {
		try {
			// The data field is itself a JSON string, so it is parsed a second time. Any missing
			// key jumps to the catch, and nothing is shown.
			JSONObject jsondata = new JSONObject(message.getString("data"));
			int amount = jsondata.getInt("M");
			if (amount != -1) {
				MessageDispatcher.getPlayingTable().showResult(jsondata.getInt("M"), jsondata
								.getInt("AG"), jsondata.getInt("V"));
				MessageDispatcher.getPlayingTable().showMessage(
						(new StringBuilder())
								.append(
										com.zenvevan.GameManager
												.getCurrentActivity()
												.getString(
														danhbaitienlen.choibai3c.bigkool2015.R.string.ingame_newstake))
								.append(com.brilalia.util.MoneyFormat.format(amount))
								.toString());
			} else {
				MessageDispatcher.getPlayingTable().showMessage(
						jsondata.getString("A"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
