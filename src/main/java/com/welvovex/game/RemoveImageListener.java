/*
 * When its animation ends, removes the given ImageView from the cards layer of the handler's table
 * activity, not the chats layer the fade listeners use.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

final class RemoveImageListener extends AnimatorListenerAdapter{
	private final ImageView view;
	private TableEventHandler owner;

    RemoveImageListener(TableEventHandler owner, ImageView imageView)
    {
    	this.owner = owner;
    	this.view = imageView;
    }

    @Override
    public final void onAnimationEnd(final Animator animator)
    {    	
    	owner.table.activity.cardsLayer.removeView(view);
    }
}
