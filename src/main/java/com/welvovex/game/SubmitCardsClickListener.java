/*
 * Collects the selected cards of the owner's hand, in hand order, and sends them as a discard on a
 * new thread.
 */
package com.welvovex.game;

import android.view.View;

import com.zenvevan.Card;

import org.json.JSONArray;

final class SubmitCardsClickListener implements View.OnClickListener {
    private XocDiaTable owner;

    SubmitCardsClickListener(XocDiaTable owner) {
        this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
        final JSONArray cards = new JSONArray();
        for (int i = 0; i < this.owner.handCards.size(); ++i) {
            final Card card = (Card) this.owner.handCards.get(i);
            if (card.isSelected()) {
                cards.put(card.toIndexOffsetTwo());
            }
        }
        System.out.println("DC =====> " + cards);
        // A fresh thread per click keeps the network send off the thread that handles the click.
        new Thread(new SendDiscardTask(this.owner, cards)).start();
	}
}
