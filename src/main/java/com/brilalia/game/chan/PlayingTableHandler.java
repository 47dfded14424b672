/*
 * Handles custom messages for one table on behalf of the base activity's handler. A message whose
 * what is 700 opens the table's settings dialog; any other code does nothing. Both paths return
 * false, so the return value never shows whether the message was acted on.
 */
package com.brilalia.game.chan;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class PlayingTableHandler extends MessageHandlerBase {
	private PlayingTableChan table;

	PlayingTableHandler(PlayingTableChan playingtable,
			BaseGameActivity athreecardsactivity) {
		super(athreecardsactivity);
		table = playingtable;
	}

	@Override
	public final boolean handleCustomMessage(Message message) {
		// 700 is the only code this handler reacts to.
		if (message.what == 700) {
			System.out.println("setting table");
			int bet = ((PlayerSeat) table.seats.get(0)).gameId;
			for (int position = 1; position < table.seats.size(); position++) {
				if (bet < ((PlayerSeat) table.seats.get(position)).gameId) {
					bet = ((PlayerSeat) table.seats.get(position)).gameId;
				}
			}
			table.showSettingsDialog();
			return false;
		}
		return false;
	}

}
