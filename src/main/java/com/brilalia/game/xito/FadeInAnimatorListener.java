/*
 * Ties a temporary image to an animator. The image is made visible when the animation starts and
 * removed from the given layout when it ends. Callers can add the view to the layout hidden before
 * starting the animator. Android also calls onAnimationEnd after a cancel, so the view is removed
 * in that case too.
 */
package com.brilalia.game.xito;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

final class FadeInAnimatorListener extends AnimatorListenerAdapter {
    private final ImageView view;
    private final RelativeLayout layout;

    FadeInAnimatorListener(PlayingTableXito table, ImageView view, RelativeLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        layout.removeView(view);
    }
}
