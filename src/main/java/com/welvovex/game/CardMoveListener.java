/*
 * Runs when a card's move animation ends. It drops the moving card view, snaps the seat back to
 * its offset and lays out its cards again. After the last card it also settles the local seat and
 * hides the other seats.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import java.util.List;

final class CardMoveListener extends AnimatorListenerAdapter {
	private final ImageView cardView;
	private final int index;
	private final int lastIndex;
	private final Seat card;
	private OpponentHand table;

	CardMoveListener(final OpponentHand table, final ImageView cardView,
			final Seat card, final int currentIndex, final int lastIndex) {
		this.table = table;
		this.cardView = cardView;
		this.card = card;
		this.index = currentIndex;
		this.lastIndex = lastIndex;
	}

	@Override
	public final void onAnimationEnd(final Animator animator) {
		this.table.activity.chatsLayer.removeView(this.cardView);

		// position is set before animating, so updatePositions below already sees the final spot
		// while the 100 ms animations run.
		this.card.position.x = this.card.offset.x;
		this.card.position.y = this.card.offset.y;

		ObjectAnimator.ofFloat(this.card.seatLayout, "x", new float[] { this.card.position.x })
				.setDuration(100L).start();
		ObjectAnimator.ofFloat(this.card.seatLayout, "y", new float[] { this.card.position.y })
				.setDuration(100L).start();

		// The seat is cast to OpponentHand for layoutCards, so any other Seat type throws
		// ClassCastException here.
		this.card.updatePositions();
		((OpponentHand) this.card).layoutCards();
		// Only the listener built with currentIndex equal to lastIndex reaches this block, so the
		// local seat moves back and collects its cards once.
		if (this.index == this.lastIndex) {
			this.table.table.mySeat.position.x = this.table.table.mySeat.offset.x;
			this.table.table.mySeat.position.y = this.table.table.mySeat.offset.y;
			ObjectAnimator
					.ofFloat(this.table.table.mySeat.seatLayout, "x",
							new float[] { this.table.table.mySeat.position.x })
					.setDuration(150L).start();
			ObjectAnimator
					.ofFloat(this.table.table.mySeat.seatLayout, "y",
							new float[] { this.table.table.mySeat.position.y })
					.setDuration(150L).start();
			this.table.table.mySeat.collectCards();
			this.table.table.updateViews();
			// Every seat except currentSeat is hidden, including the local seat unless it is the
			// currentSeat.
			for (final Seat seat : (List<Seat>) this.table.table.seats) {
				if (!seat.equals(this.table.table.currentSeat)) {
					seat.setVisible(false);
				}
			}
		}
	}
}
