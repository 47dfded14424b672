/*
 * Writes each hand's money result on its seat's label, then moves the round to its end state and
 * restores the leave button.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ResultUpdater implements Runnable {
	private PlayingTableBacay table;

	ResultUpdater(PlayingTableBacay table) {
		this.table = table;
	}

	@Override
	public void run() {
		// seatId indexes resultMarkViews, so it must fall within that array.
		for (TableEventHandler teh : BacayTableManager.getInstance().cardSets) {
			String prefix = "";
			// Zero and positive amounts get a plus prefix, so 0 shows as plus followed by its
			// formatted text; negatives get no prefix here.
			if (teh.betAmount >= 0) {
				prefix = "+";
			}
			table.resultMarkViews[teh.seatId].setText(prefix
					+ MoneyFormat.formatMoney(teh.betAmount));
			table.resultMarkViews[teh.seatId].setTextAppearance(
					table.getApplicationContext(), R.style.ResultAGPlus);
			table.resultMarkViews[teh.seatId].setTypeface(table.boldFont);
		}

		// These state steps run once per round, after every hand's result is shown.
		if (BacayTableManager.getInstance().loaded) {
			// With loaded set, the ready signal goes out at once; otherwise the ready button
			// appears only while the state is State4.
			BacayTable.sendReady();
		} else if (BacayTableManager.getInstance().isState(TableState.State4)) {

			table.readyButton.setVisibility(View.VISIBLE);
		}
		// State5 is set in every case, after the ready check has read the previous state.
		BacayTableManager.getInstance().setState(TableState.State5);

		table.gameStateView.setVisibility(View.INVISIBLE);
		table.leaveButton.setVisibility(View.VISIBLE);
		table.chatContent.setText("");
	}
}
