package com.brilalia.game.chan;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import org.json.JSONArray;

/**
 * First stage of a deal animation: when the card appears, the layout spins from the dealer's seat
 * toward the receiver.
 */
final class CardDealAnimationListener implements com.f.a.b_2 {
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

	public final void a() {
	}
	// animation start
	public final void a(com.f.a.a_2 animator) {
		// The start button is hidden once dealing begins.
		table.startButton.setVisibility(8);
	}
	// animation end: place a card at the dealer's seat and rotate the layout towards the receiver
	public final void b(com.f.a.a_2 animator) {
		View imageview = new Card(seatIndex, table);
		layout.addView(imageview, table.layoutSizes.gapMargin, table.layoutSizes.gapHeight);

		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) imageview
				.getLayoutParams();
		int ai[] = table.getSeatPosition(fromPlayer.seatIndex);
		// Margins centre the card on the dealer's seat point, e.g. a 60 px wide card at x 300 gets
		// leftMargin 270.
		layoutparams.leftMargin = ai[0] - table.layoutSizes.gapMargin / 2;
		layoutparams = (RelativeLayout.LayoutParams) imageview
				.getLayoutParams();
		int ai1[] = table.getSeatPosition(fromPlayer.seatIndex);
		layoutparams.topMargin = ai1[1] - table.layoutSizes.gapHeight / 2;
		int toRotation = PlayingTableChan.seatRotation(toPlayer.seatIndex);
		// The turn is kept in 0..359, e.g. receiver 90 and dealer 270 gives -180, so 180.
		int rotation = toRotation - PlayingTableChan.seatRotation(fromPlayer.seatIndex);
		if (rotation < 0)
			rotation += 360;
		float values[] = new float[1];
		values[0] = rotation;
		com.f.a.s objectanimator = com.f.a.s.a(layout, "rotation",
				values);
		AccelerateDecelerateInterpolator acceleratedecelerateinterpolator = new AccelerateDecelerateInterpolator();
		objectanimator.a(acceleratedecelerateinterpolator);
		// The rotation runs for 1200 ms with an ease in and out.
		objectanimator.c(1200L);
		// When the spin ends the second stage resets the seats and wakes the dealing thread.
		DealFinishListener dealfinishlistener = new DealFinishListener(this, cards,
				cardName, layout);
		objectanimator.a(dealfinishlistener);
		objectanimator.a();
	}
}
