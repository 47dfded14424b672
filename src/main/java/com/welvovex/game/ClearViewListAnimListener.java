/*
 * When an animation ends, removes each view in the given list from the chats layer of the
 * handler's table activity. The raw list is treated as List<View>, so a non-View element throws
 * ClassCastException.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.List;

final class ClearViewListAnimListener extends AnimatorListenerAdapter {

	private final List views;
	private TableEventHandler owner;

    ClearViewListAnimListener(TableEventHandler owner, List views)
    {
    	this.owner = owner;
		this.views = views;
    }

    @Override
    public final void onAnimationEnd(final Animator arg0)
    {
        for (View v : (List<View>) views)
        {
            owner.table.activity.chatsLayer.removeView(v);
        }
    }
}
