package com.welvovex.game;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows the view when its animation starts and removes it from chatsLayer when it ends.
 */
final class FadeOutImageListener implements com.f.a.b_2{
	private final ImageView view;
	private TableEventHandler owner;

    FadeOutImageListener(TableEventHandler owner, ImageView imageView)
    {
    	this.owner = owner;
    	this.view = imageView;
    }

    @Override
    public final void a(){
    }

    @Override
    public final void a(final com.f.a.a_2 animator)
    {
    	// Visible only once animation starts, so a hidden view does not show early.
    	view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b(final com.f.a.a_2 animator)
    {
    	owner.table.activity.chatsLayer.removeView(view);
    }

}
