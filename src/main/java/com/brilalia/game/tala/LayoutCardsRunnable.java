/*
 * Places a list of card indexes as a right-aligned, overlapping row at the bottom of the board
 * area. Each card becomes a CardView kept in playedCards, sized to the deck-card width by 1.375
 * times that width, and positioned through its layout margins. A failure on one card is printed
 * and the remaining cards are still placed.
 */
package com.brilalia.game.tala;

import android.widget.RelativeLayout;

import org.json.JSONArray;

import com.zenvevan.Card;

/**
 * Places this player's shown cards in their seat location.
 */
final class LayoutCardsRunnable implements Runnable {
	/** The owner. */
	private PlayerSeat2		owner;

	/** The cards. */
	private final JSONArray	cards;

	/**
	 * Instantiates a new layout cards runnable.
	 * 
	 * @param thisPlayerSeat
	 *            the this player seat
	 * @param fCards2
	 *            the f cards2
	 */
	LayoutCardsRunnable(final PlayerSeat2 thisPlayerSeat, final JSONArray fCards2) {
		super();
		this.owner = thisPlayerSeat;
		this.cards = fCards2;
	}

	@Override
	public void run() {
		for (int i = 0; i < this.cards.length(); ++i) {
			try {
				final CardView cv = new CardView(this.owner.table, this.owner.table,
						Card.fromIndexAceHigh(this.cards.getInt(i)));
				this.owner.playedCards.add(cv);
				final int rootWidth = this.owner.table.getDeckCardWidth();
				final int rootHeight = (int) (1.375F * rootWidth);
				this.owner.table.rootLayout.addView(cv);
				cv.getLayoutParams().width = rootWidth;
				cv.getLayoutParams().height = rootHeight;
				cv.bringToFront();
				final int locationBox[] = new int[2];
				locationBox[0] = this.owner.table.seatManager.getCardWidth();
				locationBox[1] = this.owner.table.seatManager.getTopMargin();

				// cards overlap more on short screens
				float overlap = 0.6666667F;
				if (this.owner.table.getScreenMetrics().heightPixels < 321) {
					overlap = 0.33333334F;
				}
				// Card i is shifted left from the right edge by overlap × width for each card
				// after it. For example, 3 cards of width 60 with overlap 0.667 give steps of 40,
				// and the last card ends flush at cardWidth + availableWidth.
				final int startX = (int) (locationBox[0] + this.owner.table.seatManager.getAvailableWidth()
						- (overlap * (rootWidth * (this.cards.length() - i - 1)) + rootWidth));
				// The bottom edge of every card meets the bottom of the board area.
				final int startY = locationBox[1] + this.owner.table.seatManager.getBoardHeight() - rootHeight;
				((RelativeLayout.LayoutParams) cv.getLayoutParams()).leftMargin = startX;
				((RelativeLayout.LayoutParams) cv.getLayoutParams()).topMargin = startY;
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}
}
