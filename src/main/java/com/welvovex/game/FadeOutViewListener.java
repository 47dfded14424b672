package com.welvovex.game;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows the view when its animation starts and removes it from chatsLayer when it ends.
 */
final class FadeOutViewListener implements com.f.a.b_2{
	private final ImageView view;
	private TableEventHandler owner;

    FadeOutViewListener(TableEventHandler owner, ImageView imageView)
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
    	// Made visible at start so a view added hidden appears only while it animates.
    	view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b(final com.f.a.a_2 animator)
    {
    	owner.table.activity.chatsLayer.removeView(view); 
    }
        
}
