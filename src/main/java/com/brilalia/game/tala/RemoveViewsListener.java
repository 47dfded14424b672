/*
 * Removes every view in the given list from the current table's chatLayer when the animation ends;
 * DealCardsAnimationTask uses it for its coin images.
 */
package com.brilalia.game.tala;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.Iterator;
import java.util.List;

final class RemoveViewsListener extends AnimatorListenerAdapter
{

	private final List views;
	
	RemoveViewsListener(DealCardsAnimationTask dealcardsanimationtask, List list) {
		views=list;
	}

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        // onAnimationEnd also runs after a cancel, so the coins are removed in both cases.
        for(Iterator iterator = views.iterator(); iterator.hasNext(); GameMessageRouter.getCurrentTable().chatLayer.removeView((View)iterator.next()));
    }

}
