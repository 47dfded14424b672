/*
 * Makes the given image visible when its animation starts and removes it from the current table's
 * chatLayer when the animation ends; DealCardsAnimationTask uses it for the highlight, which stays
 * hidden through the start delay.
 */
package com.brilalia.game.tala;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

final class ShowThenRemoveListener extends AnimatorListenerAdapter
{

	private final ImageView imageview;
	

	ShowThenRemoveListener(DealCardsAnimationTask dealcardsanimationtask, ImageView imageview) {
		this.imageview= imageview;
	}
	
    @Override
    public final void onAnimationStart(Animator animator)
    {
    	imageview.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
    	GameMessageRouter.getCurrentTable().chatLayer.removeView(imageview);
    }
};
