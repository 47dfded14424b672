/*
 * An ImageView for one card on the table that also carries the drag and selection state
 * CardTouchListener reads and writes.
 */
package com.brilalia.game.tala;

import android.content.Context;
import android.widget.ImageView;

import com.zenvevan.Card;
import com.zenvevan.LQ;

public final class CardView extends ImageView {

	PlayingTableTala table;
	int downX;
	int downY;
	boolean moved;
	boolean selected = false;
	int slot;
	int[] slotIndices = new int[2];
	boolean swapped;
	int deltaX;
	int deltaY;
	/**
	 * Whether tapping this card toggles its selection
	 */
	boolean selectable;

	Card card;

	public CardView(PlayingTableTala t, Context context, Card c) {
		super(context);
		table = t;
		// The default drawable is set first, so with a null card that image stays and card remains
		// null.
		setImageResource(LQ.getCardDrawableId());
		if (c != null) {
			setImageResource(c.getDrawableId());
			card = c;

			card.setSelected(false);
		}
	}

	/**
	 * Both methods install a CardTouchListener. They differ only in the selectable flag, which
	 * decides whether a tap toggles selection.
	 */
	public final void enableDrag() {
		setOnTouchListener(new CardTouchListener(this, true));
	}

	public final void disableDrag() {
		setOnTouchListener(new CardTouchListener(this, false));
	}
}
