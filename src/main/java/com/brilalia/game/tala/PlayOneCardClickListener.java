/*
 * Discards exactly one selected card from the seat's hand. With zero or several cards selected it
 * only shows a message; otherwise SendDiscardTask sends the card on a new thread.
 */
package com.brilalia.game.tala;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class PlayOneCardClickListener implements View.OnClickListener {

	private PlayerSeat2 table;

	PlayOneCardClickListener(PlayerSeat2 playerSeat2) {
		table = playerSeat2;
	}

	@Override
	public final void onClick(View arg0) {
		List<CardView> selectedCards = new ArrayList<CardView>();

		// Selection is read from CardView.selected, not from the Card's own flag.
		for (CardView cardView : (List<CardView>) table.frontCards)
			if (cardView.selected)
				selectedCards.add(cardView);
		if (selectedCards.size() != 1)
			table.playingTable.showMessage("Chọn 1 cây bài để đánh");
		else
			new Thread(new SendDiscardTask(table, selectedCards.get(0))).start();
	}

}
