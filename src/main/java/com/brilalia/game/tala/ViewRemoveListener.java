package com.brilalia.game.tala;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/**
 * Animation listener that only acts when the animation ends; the other callbacks are deliberately
 * empty.
 */
final class ViewRemoveListener extends AnimatorListenerAdapter
 {
    private final ImageView view;
	private TableSeatView owner;
    
    ViewRemoveListener(TableSeatView ta_, ImageView v)
    {
    	owner = ta_;
        view = v;
    }

    // Removes the animated view from the table once the animation is done.
    @Override
    public final void onAnimationEnd(Animator animation)
    {
    	// Assumes the view was added to rootLayout.
    	owner.table4.rootLayout.removeView(view);
    }
    
}
