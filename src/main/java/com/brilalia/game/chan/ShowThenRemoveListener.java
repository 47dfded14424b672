/*
 * Ties an image view's presence to an animation. The view is made visible when the animation
 * starts and removed from the given layout when it ends, so it is shown only while the animation
 * runs.
 */
package com.brilalia.game.chan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

final class ShowThenRemoveListener extends AnimatorListenerAdapter {
    private final ImageView view;
    private final RelativeLayout layout;
	ShowThenRemoveListener(PlayingTableChan playingtable, ImageView imageview, RelativeLayout relativelayout) {
        view = imageview;
        layout = relativelayout;
    }

    // animation start
    @Override
    public final void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }
    // animation end
    @Override
    public final void onAnimationEnd(Animator animator) {
        layout.removeView(view);
    }
}
