/*
 * Makes an ImageView visible as its animation starts and removes it from the table activity's
 * chats layer when the animation ends, so the view lasts only one animation run.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

final class FadeOutImageListener extends AnimatorListenerAdapter{
	private final ImageView view;
	private TableEventHandler owner;

    FadeOutImageListener(TableEventHandler owner, ImageView imageView)
    {
    	this.owner = owner;
    	this.view = imageView;
    }

    @Override
    public final void onAnimationStart(final Animator animator)
    {
    	view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(final Animator animator)
    {
    	owner.table.activity.chatsLayer.removeView(view);
    }

}
