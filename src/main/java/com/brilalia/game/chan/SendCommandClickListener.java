/*
 * Sends one prebuilt JSON command to GameClient on every click, after logging it under cc.
 */
package com.brilalia.game.chan;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.common.logging.Logger;

import org.json.JSONObject;

/**
 * Gửi lệnh đã tạo sẵn.
 * 
 */
final class SendCommandClickListener implements View.OnClickListener {
	private final JSONObject command;

	/**
	 * Only the command is kept; the seat argument is ignored.
	 */
	SendCommandClickListener(PlayerSeat chan, JSONObject json) {
		command = json;
	}

	@Override
	public final void onClick(View v) {
		Logger.log(3, "cc", command.toString());
		GameClient.getInstance().sendGameData(command);
	}
}
