package com.welvovex.game;

import android.widget.ImageView;

import com.f.a.a_2;
import com.f.a.b_2;
import com.f.a.s;

import java.util.List;

/**
 * Callback for one card's fly-out animation; each card in a batch gets its own listener, and only
 * the one whose index equals lastIndex finishes the move.
 */
final class CardMoveListener implements b_2 {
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
	public final void a() {
	}

	@Override
	public final void b(final a_2 animator) {
		// The flying card view is dropped from the layer as soon as its animation ends.
		this.table.game.activity.cardLayer.removeView(this.cardView);

		// The seat's logical position is reset to its origin before animating, so later layout
		// reads the resting spot.
		this.card.pos.x = this.card.origin.x;
		this.card.pos.y = this.card.origin.y;

		s.a(this.card.avatar, "x", new float[] { this.card.pos.x })
				.c(100L).a();
		s.a(this.card.avatar, "y", new float[] { this.card.pos.y })
				.c(100L).a();

		this.card.updateView();
		((OpponentHand) this.card).layoutCards();
		// Only the last card of the batch resets the human seat, finishes the move and clears
		// selection, so these run once per move.
		if (this.index == this.lastIndex) {
			this.table.game.humanSeat.pos.x = this.table.game.humanSeat.origin.x;
			this.table.game.humanSeat.pos.y = this.table.game.humanSeat.origin.y;
			s
					.a(this.table.game.humanSeat.avatar, "x",
							new float[] { this.table.game.humanSeat.pos.x })
					.c(150L).a();
			s
					.a(this.table.game.humanSeat.avatar, "y",
							new float[] { this.table.game.humanSeat.pos.y })
					.c(150L).a();
			this.table.game.humanSeat.resetCards();
			this.table.game.finishMove();
			// Every seat except the current one is deselected, so the current seat keeps its
			// highlight.
			for (final Seat seat : (List<Seat>) this.table.game.seats) {
				if (!seat.equals(this.table.game.currentSeat)) {
					seat.setSelected(false);
				}
			}
		}
	}

	@Override
	public final void a(final a_2 animator) {
	}
}
