/*
 * After an animation, removes a view from the bet area of its 1-based slot. For some slots it also
 * removes a second view from one of the first two areas.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

final class RemoveSlotViewsListener extends AnimatorListenerAdapter {

	private final ImageView view;
	private final ImageView secondView;
	private final int slot;
	private GameActivity activity;

    RemoveSlotViewsListener( GameActivity c3xocdiaLangquatActivity, int slot, ImageView view,  ImageView secondView)
    {
    	this.activity = c3xocdiaLangquatActivity;
        this.slot = slot;
        this.view =  view;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationEnd(final Animator animator)
    {
        activity.betAreas[slot - 1].removeView(view);
        // Slots 3 and 6 also remove the second view from area 0, and slots 4 and 5 from area 1;
        // for slots 1 and 2 the second view stays in place.
        if(slot == 3 || slot == 6)
       	 	activity.betAreas[0].removeView(secondView);
       
        if(slot == 4 || slot == 5)
       	 	activity.betAreas[1].removeView(secondView);
    }
}
