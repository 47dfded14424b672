/*
 * When the animation ends, removes every view in the given list from the given layout. The list is
 * only read, so it still holds those views afterwards.
 */
package com.brilalia.game.chan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

final class RemoveViewsListener extends AnimatorListenerAdapter {
    private final ArrayList views;
    private final RelativeLayout layout;
	RemoveViewsListener(PlayingTableChan playingtable, ArrayList arraylist, RelativeLayout relativelayout) {
        views = arraylist;
        layout = relativelayout;
    }

    // animation end
    @Override
    public final void onAnimationEnd(Animator animator) {
        // Each element is cast to View, so any other element throws ClassCastException in the
        // loop.
        for (View view : (ArrayList<View>) views) {
            layout.removeView(view);
        }
    }
}
