/*
 * Rearranges the card's hand in its GameActivity. CardView posts it 120 ms after a drag on API
 * levels below 11.
 */
package com.welvovex.game;

final class RefreshTableRunnable implements Runnable {

	private CardView card;
	
	RefreshTableRunnable(CardView card)
	{
		this.card = card;
	}
	@Override
	public final void run()
	{
		this.card.getGameActivity().rearrangeCards();
	}
}
