/*
 * Animator listener that removes every view in the given list from the container when the
 * animation ends. The list is held by reference, so views added to it before the end are removed
 * too.
 */
package com.brilalia.game.lieng;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

final class RemoveViewsAnimListener extends AnimatorListenerAdapter {
    private final ArrayList views;
    private final RelativeLayout container;

    RemoveViewsAnimListener(PlayTableLieng table, ArrayList arrayList, RelativeLayout relativeLayout) {
        views = arrayList;
        container = relativeLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // onAnimationEnd also follows a cancel, so the views are removed whether the animation
        // completes or is cancelled.
        Iterator it = views.iterator();
        while (it.hasNext()) {
            container.removeView((View) it.next());
        }
    }
}
