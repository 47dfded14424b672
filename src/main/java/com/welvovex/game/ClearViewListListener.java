/*
 * Removes every view of the supplied list from the table activity's chats layer once the animation
 * finishes. The list itself is not cleared, so it still holds the removed views.
 */
package com.welvovex.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.List;

final class ClearViewListListener extends AnimatorListenerAdapter {

	private final List views;

	private TableEventHandler owner;

    ClearViewListListener(TableEventHandler owner, List views)
    {
    	this.owner = owner;
		this.views = views;
    }

    @Override
    public final void onAnimationEnd(final Animator animator)
    {
        for (View v : (List<View>) views)
        {
            owner.table.activity.chatsLayer.removeView(v);
        }
    }
}
