package com.brilalia.game.tala;

import android.view.View;

import java.util.Iterator;
import java.util.List;

/**
 * Removes every listed view from the overlay when the animation ends.
 */
final class RemoveViewsListener implements com.f.a.b_2
{

	private final List views;
	
	RemoveViewsListener(DealCardsAnimationTask dealcardsanimationtask, List list) {
		views=list;
	}
	
    public final void a()
    {
    }

    public final void a(com.f.a.a_2 animator)
    {
    }

    public final void b(com.f.a.a_2 animator)
    {
        // This uses the current table when the animation ends, not the table from when the
        // animation was created.
        for(Iterator iterator = views.iterator(); iterator.hasNext(); GameMessageRouter.getCurrentTable().chatLayer.removeView((View)iterator.next()));
    }

}
