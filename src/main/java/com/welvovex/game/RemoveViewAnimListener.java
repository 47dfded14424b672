/*
 * Listens to an animation and, when it ends, removes the given image view from the seat activity's
 * chats layer. The animated view is therefore detached from the layer as soon as it has finished
 * playing.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

final class RemoveViewAnimListener extends AnimatorListenerAdapter {
    private Seat table;
    private final ImageView view;
    
    RemoveViewAnimListener(final Seat table, final ImageView view) {
        super();
        this.table = table;
        this.view = view;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.table.activity.chatsLayer.removeView(this.view);
    }
}
