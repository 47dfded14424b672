/*
 * Collects the indices of the selected cards in the seat's hand and sorts them ascending. It then
 * sends them with GcEventTask or, if none are selected, runs AutoAEventTask instead; either task
 * runs on a new thread.
 */
package com.brilalia.game.tala;

import android.view.View;

import com.zenvevan.Card;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

final class SendOrPassClickListener implements View.OnClickListener {

	private PlayerSeat2 table;

	SendOrPassClickListener(PlayerSeat2 playerSeat2) {
		table = playerSeat2;
	}

	@Override
	public final void onClick(View v) {
		JSONArray arrJson2 = new JSONArray();
		ArrayList<Integer> selectedIndex = new ArrayList<Integer>();
		for (int i = 0; i < table.frontCards.size(); i++) {
			CardView cardView = (CardView) table.frontCards.get(i);
			Card card = cardView.card;
			if (card.isSelected()) {
				int ii = card.toIndex();
				selectedIndex.add(ii);
			}
		}

		Collections.sort(selectedIndex);
		for (Integer i : selectedIndex)
			arrJson2.put(i);

		// Example: selected indices 9 and 2 send [2,9]; with no selection, AutoAEventTask runs and
		// no array is sent.
		if (selectedIndex.size() > 0) {
			new Thread(new GcEventTask(table, arrJson2)).start();
		} else {
			new Thread(new AutoAEventTask(table)).start();
		}
	}

}
