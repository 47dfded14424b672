package com.welvovex.game;

import android.widget.ImageView;

/**
 * On animation end removes its image from cardsLayer.
 */
final class RemoveImageListener implements com.f.a.b_2{
	private final ImageView view;
	private TableEventHandler owner;

    RemoveImageListener(TableEventHandler owner, ImageView imageView)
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

    }

    @Override
    public final void b(final com.f.a.a_2 animator)
    {    	
    	owner.table.activity.cardsLayer.removeView(view);
    }

}
