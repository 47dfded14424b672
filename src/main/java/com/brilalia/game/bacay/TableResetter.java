/*
 * Resets the table for a new round. It closes an open dialog, returns the state to State0, redraws
 * the players and starts a countdown if the current player is not ready. It then restores the
 * result labels' normal styling.
 */
package com.brilalia.game.bacay;

import android.view.View;
import android.widget.TextView;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class TableResetter implements Runnable {
	private PlayingTableBacay table;

	TableResetter(PlayingTableBacay table) {
		this.table = table;
	}

	@Override
	public void run() {
		// dismiss dialogs
		if (table.alertDialog != null && table.alertDialog.isShowing()) {
			table.alertDialog.dismiss();
		}

		// The state is set before refreshPlayers, so the refresh sees State0.
		BacayTableManager.getInstance().setState(TableState.State0);
		table.refreshPlayers();
		if (!BacayTableManager.getInstance().getCurrentPlayer().isReady()) {
			// 15 is passed to startCountdown; the text is made visible here because the
			// countdown's cancel and finish steps hide it.
			PlayingTableBacay.startCountdown(table, 15);
			table.countdownText.setVisibility(View.VISIBLE);
		}

		// Undoes, on every label, the result styling that the result updater applies.
		for (TextView tv : table.resultMarkViews) {
			tv.setTextAppearance(table.getApplicationContext(),
					R.style.ResultMarkText);
			tv.setTypeface(table.brushFont);
		}
	}
}
