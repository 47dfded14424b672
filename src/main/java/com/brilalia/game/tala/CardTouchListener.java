/*
 * Handles touch on a card in the player's own hand. A drag moves the card under the finger and
 * exchanges slot numbers with a neighbour it passes; release either toggles selection or settles
 * the card into its seat. Per-gesture state lives on the CardView (moved, swapped, slot, offsets)
 * and is reset on each ACTION_DOWN. Hand state lives on ownPlayer (frontCards, cardPositions,
 * lastPlayed, choosing). After a swap, frontCards is re-sorted by slot and a
 * ClearSelectionDelayedTask rearranges the hand 200 ms later.
 */
package com.brilalia.game.tala;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.common.logging.Logger;

import java.util.Collections;
import java.util.List;

final class CardTouchListener implements View.OnTouchListener {

	CardView card;

	/**
	 * selectable is written onto the card itself, so each new listener installed through
	 * enableDrag or disableDrag decides whether taps toggle selection.
	 */
	CardTouchListener(CardView cardView, boolean dragEnabled) {
		card = cardView;
		card.selectable = dragEnabled;
	}

	@Override
	public final boolean onTouch(final View view, MotionEvent event) {
		CardView imgCard = (CardView) view;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.bringToFront();
			card.table.rootLayout.invalidate();
			card.moved = false;
			card.swapped = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// The first move event only records where inside the view the finger is, because
			// getX/getY are view-relative. Later events set x to the raw screen coordinate minus
			// that offset, so the grabbed point stays under the finger. Example: grabbed 30 px
			// from the left edge with the finger at raw x 500, the card's x becomes 470.
			if (!card.moved) {
				/* save current locations */
				card.downX = (int) event.getX();
				card.downY = (int) event.getY();
				card.moved = true;
			} else {
				card.deltaX = (int) event.getRawX() - card.downX;
				card.deltaY = (int) event.getRawY() - card.downY;

				/* move view according to deltaX and deltaY */
				ViewHelper.setX(imgCard, card.deltaX);
				ViewHelper.setY(imgCard, card.deltaY);

				/*
				 * if this card position is near the immediate left or right
				 * slot, then swap the two cards
				 */
				card.slotIndices[0] = card.slot - 1;
				card.slotIndices[1] = card.slot + 1;

				for (int x : card.slotIndices) {
					// skip slots beyond either end of the hand
					if (x < 0 || x >= card.table.ownPlayer.frontCards.size())
						continue;
					boolean shouldSwap = PlayingTableTala.isNearer(
							card.deltaX,
							card.table.ownPlayer.cardPositions[x],
							card.table.ownPlayer.cardPositions[card.slot]);

					if (shouldSwap) {
						card.swapped = true;
						CardView toSwap = card.table.ownPlayer.findCardBySlot(x);
						// Only the neighbour is animated to its new seat; the dragged card keeps
						// following the finger until release.
						int currentSlot = card.slot;
						card.slot = x;
						toSwap.slot = currentSlot;
						card.table.animateCardToSeat(toSwap, 300);
						break;
					}
				}
			}
			break;
		// A clean tap toggles selection and lifts the card by slideOffsetY. Outside the lay-down
		// phase (choosing), only one card stays raised.
		case MotionEvent.ACTION_UP:
			// moved is set by the first ACTION_MOVE, so this branch is a tap with no move event at
			// all. It raises or lowers the card directly with a 20 ms y animation.
			if (card.selectable && !card.moved) {
				Logger.log(4, "new ImgCard topMargin = ", card.table.slideBaseY + "");
				card.selected = !card.selected;
				card.card.setSelected(card.selected);
				if (card.selected) {
					Logger.log(4, "CARD", "SELECTED");
					// While choosing is true, the old lastPlayed is not lowered, so several cards
					// can stay raised.
					if (!card.table.ownPlayer.choosing
							&& card.table.ownPlayer.lastPlayed != null) {
						card.table.ownPlayer.lastPlayed.selected = false;
						card.table.ownPlayer.lastPlayed.card.setSelected(false);
						ObjectAnimator
								.ofFloat(card.table.ownPlayer.lastPlayed,
										"y", new float[] { card.table.slideBaseY })
								.setDuration(20).start();
					}
					card.table.ownPlayer.lastPlayed = card;
					ObjectAnimator.ofFloat(card, "y", new float[] { card.table.slideBaseY - card.table.slideOffsetY })
							.setDuration(20).start();
				} else {
					Logger.log(4, "CARD", "NOT SELECTED");
					card.table.ownPlayer.lastPlayed = null;
					ObjectAnimator.ofFloat(card, "y", new float[] { card.table.slideBaseY }).setDuration(20).start();
				}
			} else if (card.selectable && !card.swapped) {
				card.selected = !card.selected;
				card.card.setSelected(card.selected);
				if (card.selected) {
					Logger.log(4, "CARD", "SELECTED");
					if (!card.table.ownPlayer.choosing
							&& card.table.ownPlayer.lastPlayed != null) {
						card.table.ownPlayer.lastPlayed.selected = false;
						card.table.ownPlayer.lastPlayed.card
								.setSelected(false);
						ObjectAnimator
								.ofFloat(card.table.ownPlayer.lastPlayed,
										"y", new float[] { card.table.slideBaseY })
								.setDuration(20).start();
					}
					card.table.ownPlayer.lastPlayed = card;
					card.table.animateCardToSeat(imgCard, 100);
				} else {
					Logger.log(4, "CARD", "NOT SELECTED");
					card.table.ownPlayer.lastPlayed = null;
					card.table.animateCardToSeat(imgCard, 100);
				}
			} else {
				// Reached when taps are not selectable or a swap happened. The card returns to its
				// seat, and after a swap frontCards is re-sorted so list order matches the new
				// slots. The hand is rearranged once this 200 ms animation has had time to finish.
				card.table.animateCardToSeat(imgCard, 200);
				if (card.swapped)
					Collections.sort(card.table.ownPlayer.frontCards,
							new CardPositionComparator(this));
				card.postDelayed(new ClearSelectionDelayedTask(this), 200);
			}

			// Bringing every hand card to front in list order restacks them so later cards draw
			// over earlier ones, undoing the ACTION_DOWN bringToFront.
			for (CardView other : (List<CardView>) card.table.ownPlayer.frontCards) {
				other.bringToFront();
			}
			card.table.rootLayout.invalidate();

			break;
		default:
			break;
		}
		// Returning true for every action, including ACTION_DOWN, keeps the following move and up
		// events coming to this listener.
		return true;
	}
}
