/*
 * Animator listener that shows an image view when its animation starts and removes it from its
 * container when the animation ends, so the view exists only while the animation runs.
 */
package com.brilalia.game.lieng;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

final class HideViewAnimListener extends AnimatorListenerAdapter {
    private final ImageView imageView;
    private final RelativeLayout container;

    HideViewAnimListener(PlayTableLieng table, ImageView imageView, RelativeLayout container) {
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so the view is removed in that case
        // too.
        container.removeView(imageView);
    }
}
