package com.welvovex.game;

import android.view.View;

import java.util.List;

/**
 * On animation end removes each listed view from chatsLayer.
 */
final class ClearViewListListener implements com.f.a.b_2 {

	private final List views;

	private TableEventHandler owner;

    ClearViewListListener(TableEventHandler owner, List views)
    {
    	this.owner = owner;
		this.views = views;
    }

    @Override
    public final void a() {}

    @Override
    public final void a(final com.f.a.a_2 animator) {}

    @Override
    public final void b(final com.f.a.a_2 animator)
    {
        // Unchecked cast; every element must be a View or this throws ClassCastException.
        for (View v : (List<View>) views)
        {
            owner.table.activity.chatsLayer.removeView(v);
        }
    }
}
