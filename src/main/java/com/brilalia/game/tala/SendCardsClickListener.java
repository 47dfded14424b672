/*
 * Sends the seat's selected cards as a sorted array of card indices through SendHandTask, on a new
 * thread so the UI thread does not do the send.
 */
package com.brilalia.game.tala;

import android.view.View;

import com.zenvevan.Card;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

final class SendCardsClickListener implements View.OnClickListener {

	private PlayerSeat2 table;

	SendCardsClickListener(PlayerSeat2 playerSeat2) {
		table = playerSeat2;
	}

	@Override
	public final void onClick(View arg0) {
		JSONArray arrJson2 = new JSONArray();
		ArrayList<Integer> selectedIndex = new ArrayList<Integer>();
		for (int i = 0; i < table.frontCards.size(); i++) {
			CardView cardView = (CardView) table.frontCards.get(i);
			Card card = cardView.card;
			// Selection is read from the Card's flag. With nothing selected, an empty array is
			// still sent.
			if (card.isSelected()) {
				int ii = card.toIndex();
				selectedIndex.add(ii);
			}
		}

		// Example: selected indices 12, 3 and 7 are sent as [3,7,12].
		Collections.sort(selectedIndex);
		for (Integer i : selectedIndex)
			arrJson2.put(i);

		new Thread(new SendHandTask(table, arrJson2)).start();
	}

}
