/*
 * Fires the owner's sendBdEvent, then sets the image of every card in the owner's hand to the
 * plain card drawable.
 */
package com.welvovex.game;

import com.zenvevan.Card;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ResetCardImagesTask implements Runnable {
    private XocDiaTable owner;

    ResetCardImagesTask(XocDiaTable owner) {
        this.owner = owner;
	}

	@Override
	public final void run() {
        this.owner.sendBdEvent();
        for (int i = 0; i < this.owner.handCards.size(); ++i) {
            ((Card) this.owner.handCards.get(i)).game.setImageResource(R.drawable.card);
        }
	}
}
