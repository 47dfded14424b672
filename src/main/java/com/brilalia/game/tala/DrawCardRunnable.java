/*
 * Adds the face-up card at one position of a JSONArray to the seat's frontCards, then animates the
 * whole hand into a new layout over 300 ms with a decelerating curve. TableSeatView.onPlayed posts
 * it, and frontCards.get(0) gives the screen point that every position is measured from.
 */
package com.brilalia.game.tala;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.zenvevan.Card;

import org.json.JSONArray;
import org.json.JSONException;

final class DrawCardRunnable implements Runnable {
    private TableSeatView seat;
    private final JSONArray cards;
    private final int index;
    
    DrawCardRunnable(TableSeatView seat, JSONArray cards, int index) {
        this.seat = seat;
        this.cards = cards;
        this.index = index;
    }

	@Override
	public final void run() {
		CardView cardView = null;
		try {
			cardView = new CardView(this.seat.table4, this.seat.table4, Card.fromIndexAceHigh(cards.getInt(index)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.seat.frontCards.add(cardView);
		int deckCardWidth = this.seat.table4.getDeckCardWidth();
		int cardHeight = (int) (1.375f * deckCardWidth);
		this.seat.table4.rootLayout.addView(cardView, deckCardWidth, cardHeight);
		int[] source = new int[2];
		((CardView) this.seat.frontCards.get(0)).getLocationOnScreen(source);
		// With n cards after the add, slots 0 to n − 2 animate the older cards and slots n − 1 and
		// n hold the new card's x and y.
		ObjectAnimator[] array = new ObjectAnimator[1 + this.seat.frontCards.size()];
		// Seat 2 fans the hand sideways in two-thirds-width steps. Width 60 and four cards give
		// the old cards source − 40, source and source + 40, and the new card source + 80.
		if (this.seat.seatIndex == 2) {
			for (int i = 0; i < -1 + this.seat.frontCards.size(); ++i) {
				array[i] = ObjectAnimator.ofFloat(this.seat.frontCards.get(i),
						"x", new float[] { source[0] + (i - 1) * 0.6666667f * deckCardWidth });
			}
			int xIndex = -2 + array.length;
			float[] xs = new float[1];
			xs[0] = deckCardWidth * (-2 + this.seat.frontCards.size()) * 0.6666667f
					+ (float) source[0];
			array[xIndex] = ObjectAnimator.ofFloat(cardView, "x", xs);
			array[-1 + array.length] = ObjectAnimator
					.ofFloat(cardView, "y", new float[] { source[1] });
		} else {
			// Other seats stack the hand in half-height steps, with 60% of the spare deck height
			// above the column. Height 82, three cards and deck height 400 give a column of 164, a
			// top of 141, and y values 141, 182 and 223.
			int columnHeight = (int) ((-1 + this.seat.frontCards.size()) * 0.5f * cardHeight + cardHeight);
			source[1] = (int) ((this.seat.table4.getDeckCardHeight() - columnHeight) * 0.6f);
			for (int i = 0; i < -1 + this.seat.frontCards.size(); ++i) {
				array[i] = ObjectAnimator.ofFloat(this.seat.frontCards.get(i), "y",
						new float[] { source[1] + i * 0.5f * cardHeight });
			}
			array[-2 + array.length] = ObjectAnimator.ofFloat(cardView, "x",
					new float[] { source[0] });
			int yIndex = -1 + array.length;
			float[] ys = new float[1];
			ys[0] = cardHeight * (-1 + this.seat.frontCards.size()) * 0.5f
					+ (float) source[1];
			array[yIndex] = ObjectAnimator.ofFloat(cardView, "y", ys);
		}
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(array);
		animatorSet.setDuration(300L).setInterpolator(new DecelerateInterpolator());
		animatorSet.start();
	}
}
