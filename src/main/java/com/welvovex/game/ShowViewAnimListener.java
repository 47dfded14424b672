/*
 * Makes the image view VISIBLE (0) when its animation starts and removes it from the seat
 * activity's chats layer when the animation ends. The view can stay hidden until then and is shown
 * only while the animation runs.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

final class ShowViewAnimListener extends AnimatorListenerAdapter {
    private Seat table;
    private final ImageView view;
    
    ShowViewAnimListener(final Seat table, final ImageView view) {
        super();
        this.table = table;
        this.view = view;
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        this.view.setVisibility(0);
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.table.activity.chatsLayer.removeView(this.view);
    }
}
