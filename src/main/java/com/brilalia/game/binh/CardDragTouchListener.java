/*
 * Lets the player drag one card from a row of card views. While its own card is touched, that card
 * stays on top, the other cards are disabled and the three row highlights are cleared. A move
 * places the card centered under the finger and highlights the card the table reports as the
 * target. Lifting the finger hands the stored indices to the table's dropCard.
 */
package com.brilalia.game.binh;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brilalia.util.CardView;

final class CardDragTouchListener implements View.OnTouchListener {
	private PlayingTableBinh table;
	private final CardView[] cardViews;
	private final int cardIndex, groupIndex, extraIndex;

	CardDragTouchListener(PlayingTableBinh table, CardView[] cardViews,
			int cardIndex, int groupIndex, int extraIndex) {
		this.table = table;
		this.cardViews = cardViews;
		this.cardIndex = cardIndex;
		this.groupIndex = groupIndex;
		this.extraIndex = extraIndex;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int index = 0;
		// Only events on the card this listener was built for are handled; comparing ids lets it
		// ignore any other view.
		if (view.getId() == cardViews[cardIndex].getId()) {
			view.bringToFront();
			for (int i = 0; i < cardViews.length; i++) {
				if (i != cardIndex) {
					cardViews[i].setEnabled(false);
				}
			}
			PlayingTableBinh
					.setHighlight(this.table.rowMarker2, 0.0F, false);
			PlayingTableBinh
					.setHighlight(this.table.rowMarker3, 0.0F, false);
			PlayingTableBinh
					.setHighlight(this.table.rowMarker1, 0.0F, false);
			table.isDragging = false;
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			cardViews[cardIndex].setVisibility(0);
			Log.d("quanbaiJY", "==>" + cardIndex);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				table.isDragging = false;
				view.getParent().bringChildToFront(view);
				break;

			case MotionEvent.ACTION_UP:
				view.getParent().bringChildToFront(view);
				boolean isActionMove = table.isDragging;
				table.isDragging = false;
				System.out.println("up");
				table.dropCard(cardIndex, groupIndex, extraIndex);

				break;

			case MotionEvent.ACTION_MOVE:
				table.isDragging = true;
				int viewWidth = view.getMeasuredWidth();
				int viewHeight = view.getMeasuredHeight();

				// center the card under the finger
				int newX = x - viewWidth / 2;
				// With the finger at raw (400, 300) and a 90 by 120 card, the left and top margins
				// become 355 and 240.
				int newY = y - viewHeight / 2;

				Log.v("ChangingX", "Change To:" + String.valueOf(newX));
				Log.v("ChangingY", "Change To:" + String.valueOf(newY));
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
						.getLayoutParams();

				// Left and top margins set the card's position inside its RelativeLayout; the
				// parent's requestLayout below applies the new position.
				layoutParams.setMargins(newX, newY, 0, 0);
				int move_test = table.findTargetIndex(cardIndex);
				System.out.println("move_test ===>" + move_test);
				// Every card except the target is brought forward and has its animation cleared;
				// the target card is brought forward with a 0.5 highlight.
				for (int j = 0; j < cardViews.length; j++) {
					if (j != move_test) {
						cardViews[j].bringToFront();
						cardViews[j].clearAnimation();
					} else {
						cardViews[move_test].bringToFront();
						PlayingTableBinh.highlightCard(
								cardViews[move_test], 0.5F);
					}
				}
				try {
					((View) view.getParent()).requestLayout();
				} catch (Exception e) {

				}

				System.out.println("aaaaaaaaaaa move");
				break;
			}
			return true;
		}
		// index stays 0, so touches on any other view return false and are not consumed.
		return index != 0;
	}
}
