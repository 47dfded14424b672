package com.brilalia.game.tala;

import android.os.Message;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;

final class TableMessageHandler extends MessageHandlerBase {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new table message handler.
	 * 
	 * @param thisActivity
	 *            the this activity
	 * @param base
	 *            the base activity
	 */
	TableMessageHandler(final PlayingTableTala thisActivity, final BaseGameActivity base) {
		super(base);
		this.table = thisActivity;
	}

	/**
	 * Handle custom message.
	 * 
	 * @param msg
	 *            the msg
	 * @return always false
	 */
	@Override
	public boolean handleCustomMessage(final Message msg) {
		// Message 700 opens the bet dialog; the top money value is worked out but not used. Every
		// message returns false.
		if (msg.what == 700) {
			System.out.println("setting table");
			int maxY = this.table.players.get(0).gameId;
			for (int j = 1; j < this.table.players.size(); ++j) {
				if (maxY < this.table.players.get(j).gameId) {
					maxY = this.table.players.get(j).gameId;
				}
			}
			this.table.showBetDialog();
			return false;
		}
		return false;
	}
}
