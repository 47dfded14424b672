/*
 * Lays out one dealt batch of cards. Each card index becomes a CardView added to rootLayout at
 * deck-card size and placed in a row at the seat's next deal slot, then the send and arrange
 * buttons are updated. Each run uses up one slot from dealIndex.
 */
package com.brilalia.game.tala;

import android.os.Build;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import com.zenvevan.Card;

/** Animates dealt cards from the deck to this player's seat. */
final class DealAnimationRunnable implements Runnable {
    /** The owner. */
    private PlayerSeat2 owner;

    /** The cards. */
    private final JSONArray cards;
    /**
     * A value of 2 shows the send button even when canFormGroup is false.
     */
    private final int state;

    /**
     * Instantiates a new deal animation runnable.
     * 
     * @param thisPlayerSeat
     *            the this player seat
     */
    DealAnimationRunnable(final PlayerSeat2 thisPlayerSeat,
	    final JSONArray fCards2, final int state) {
	super();
	this.owner = thisPlayerSeat;
	this.cards = fCards2;
	this.state = state;
    }

    @Override
    public void run() {
	final int drawnCardWidth = ((CardView) this.owner.frontCards
		.get(0)).getWidth();
	final int rootWidth = this.owner.table.getDeckCardWidth();
	final int rootHeight = (int) (1.375F * rootWidth);
	// The ratio of deck-card width to the width of the first front card, which must exist. For
	// example, 80 over 120 gives about 0.667.
	final float scaleFactor = rootWidth / (float) drawnCardWidth;
	final int[] coords = new int[2];
	this.owner.computeCardPosition(coords, this.owner.dealIndex);
	this.owner.dealIndex += 1;
	for (int i = 0; i < this.cards.length(); ++i) {
	    try {
		final CardView cv = new CardView(this.owner.table,
			this.owner.table, Card.fromIndexAceHigh(this.cards
				.getInt(i)));
		cv.bringToFront();
		this.owner.table.rootLayout.addView(cv, rootWidth, rootHeight);
		this.owner.frontCards.remove(cv);
		this.owner.dealtCards.add(cv);
		// Both offsets subtract half of size × (1/scaleFactor − 1). With width 80 and a factor of
		// 0.667, that moves the card 20 pixels left.
		com.nineoldandroids.view.ViewHelper.setX(cv, coords[0] + i
			* this.owner.cardSpacing * rootWidth
			- (rootWidth * (1 / scaleFactor - 1)) / 2f);
		com.nineoldandroids.view.ViewHelper.setY(cv, coords[1]
			- (rootHeight * (1 / scaleFactor - 1)) / 2);
		// Below API 11 the offset position is replaced by the plain slot position, and the scale
		// is set explicitly.
		if (Build.VERSION.SDK_INT < 11) {
		    com.nineoldandroids.view.ViewHelper.setX(cv, coords[0] + i
			    * this.owner.cardSpacing * rootWidth);
		    com.nineoldandroids.view.ViewHelper.setY(cv, coords[1]);
		    com.nineoldandroids.view.ViewHelper.setScaleX(cv, scaleFactor);
		    com.nineoldandroids.view.ViewHelper.setScaleY(cv, scaleFactor);
		}
	    } catch (final JSONException e) {
		e.printStackTrace();
	    }
	}
	if (this.owner.canFormGroup() || this.state == 2) {
	    this.owner.sendButton.setVisibility(View.VISIBLE);
	    this.owner.arrangeButton.setVisibility(View.GONE);
	} else {
	    // In this branch only the send button is hidden; the arrange button keeps its current
	    // visibility.
	    this.owner.sendButton.setVisibility(View.GONE);
	}
    }
}
