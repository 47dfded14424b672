/*
 * Removes each of the own player's card views from the table's root layout; the cards list itself
 * is only read.
 */
package com.brilalia.game.chan;

import java.util.List;

final class RemoveCardsTask implements Runnable {
	private PlayingTableChan table;

	RemoveCardsTask(PlayingTableChan playingtable) {
		table = playingtable;
	}

	public final void run() {
		System.out.println("removeCardsAfterFinish called.");
		for (Card card : (List<Card>) table.myPlayer.cards) {
			table.rootLayout.removeView(card);
		}
	}

}
