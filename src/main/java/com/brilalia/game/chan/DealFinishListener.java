package com.brilalia.game.chan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Runs when the deal rotation ends and completes the deal.
 */
final class DealFinishListener extends AnimatorListenerAdapter {
    private CardDealAnimationListener owner;
    private final JSONArray cards;
    private final String cardName;
	private final RelativeLayout layout;
	DealFinishListener(CardDealAnimationListener cardanimatonlistener, 
			JSONArray jsonarray, String s, RelativeLayout relativelayout) {
	    this.owner = cardanimatonlistener;
        cards = jsonarray;
        cardName = s;
        layout = relativelayout;
    }

    // animation end
    @Override
    public final void onAnimationEnd(Animator animator) {
        for (PlayerSeat seat : (ArrayList<PlayerSeat>) owner.table.seats) {
            // Every seat is reset with the same card array before ready state is refreshed.
            seat.reset(cards);
        }
    	owner.table.updateReadyState();
        // The named receiver must be seated or onStateChange throws.
        PlayerSeat playerseat = owner.table.findPlayer(cardName);
        playerseat.onStateChange(2);
        layout.removeAllViews();
        // Wakes one thread waiting on resumeLock so the next deal step can continue; it must run
        // after the views are cleared.
        synchronized (PlayingTableChan.resumeLock) {
            PlayingTableChan.resumeLock.notify();
        }
    }
}
