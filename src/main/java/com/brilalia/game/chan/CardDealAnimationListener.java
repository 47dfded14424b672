/*
 * Drives one step of a card-dealing animation. While the animation it listens to runs, the table's
 * start button stays hidden. When it ends, a new Card view is placed centred on the giving seat
 * inside a layout, and that layout is rotated for 1200 ms by the angle between the giver's seat
 * and the receiver's seat. A DealFinishListener attached to that rotation completes the step with
 * the stored cards, the receiver's name and the layout.
 */
package com.brilalia.game.chan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import org.json.JSONArray;

final class CardDealAnimationListener extends AnimatorListenerAdapter {
    final PlayingTableChan table; 
	private final int seatIndex;
	private final RelativeLayout layout;
	private final PlayerSeat fromPlayer;
	private final PlayerSeat toPlayer;
	private final JSONArray cards;
	private final String cardName;

	CardDealAnimationListener(PlayingTableChan playingtable, int i,
			RelativeLayout relativelayout, PlayerSeat playerseat,
			PlayerSeat playerseat1, JSONArray jsonarray, String s) {
		table = playingtable;
		seatIndex = i;
		layout = relativelayout;
		fromPlayer = playerseat;
		toPlayer = playerseat1;
		cards = jsonarray;
		cardName = s;
	}

	// animation start
	@Override
	public final void onAnimationStart(Animator animator) {
		// 8 is View.GONE, so the button is hidden and takes no space during the deal.
		table.startButton.setVisibility(8);
	}
	// animation end: place a card at the dealer's seat and rotate the layout towards the receiver
	@Override
	public final void onAnimationEnd(Animator animator) {
		View imageview = new Card(seatIndex, table);
		// The card is added with the table's gap sizes as its width and height, which is why the
		// params read next are RelativeLayout params.
		layout.addView(imageview, table.layoutSizes.gapMargin, table.layoutSizes.gapHeight);

		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) imageview
				.getLayoutParams();
		int ai[] = table.getSeatPosition(fromPlayer.seatIndex);
		// Subtracting half the card's width and height centres the card on the giving seat's x and
		// y position.
		layoutparams.leftMargin = ai[0] - table.layoutSizes.gapMargin / 2;
		layoutparams = (RelativeLayout.LayoutParams) imageview
				.getLayoutParams();
		int ai1[] = table.getSeatPosition(fromPlayer.seatIndex);
		layoutparams.topMargin = ai1[1] - table.layoutSizes.gapHeight / 2;
		int toRotation = PlayingTableChan.seatRotation(toPlayer.seatIndex);
		// The angle is taken from the giver to the receiver and lifted into 0..359. For example,
		// if the giver's seat rotation is 270 and the receiver's is 0, the result is -270, which
		// becomes 90.
		int rotation = toRotation - PlayingTableChan.seatRotation(fromPlayer.seatIndex);
		if (rotation < 0)
			rotation += 360;
		float values[] = new float[1];
		values[0] = rotation;
		ObjectAnimator objectanimator = ObjectAnimator.ofFloat(layout, "rotation",
				values);
		AccelerateDecelerateInterpolator acceleratedecelerateinterpolator = new AccelerateDecelerateInterpolator();
		objectanimator.setInterpolator(acceleratedecelerateinterpolator);
		objectanimator.setDuration(1200L);
		DealFinishListener dealfinishlistener = new DealFinishListener(this, cards,
				cardName, layout);
		objectanimator.addListener(dealfinishlistener);
		objectanimator.start();
	}
}
