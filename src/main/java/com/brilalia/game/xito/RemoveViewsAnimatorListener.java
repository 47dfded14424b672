/*
 * When the animation ends, including after a cancel, removes every view in the captured list from
 * the given layout. The list is neither copied nor cleared, so the caller keeps it unchanged.
 */
package com.brilalia.game.xito;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

final class RemoveViewsAnimatorListener extends AnimatorListenerAdapter {
    private final ArrayList views;
    private final RelativeLayout layout;

    RemoveViewsAnimatorListener(PlayingTableXito table, ArrayList views, RelativeLayout layout) {
        this.views = views;
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The loop walks the caller's list directly. Changing that list during the loop throws
        // ConcurrentModificationException, and a non-View element fails the cast.
        Iterator<View> iterator = views.iterator();
        while (iterator.hasNext()) {
            View v = iterator.next();
            layout.removeView(v);
        }
    }
}
