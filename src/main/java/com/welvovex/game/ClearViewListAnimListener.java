package com.welvovex.game;

import android.view.View;

import java.util.List;

/**
 * On animation end removes each listed view from chatsLayer.
 */
final class ClearViewListAnimListener implements com.f.a.b_2 {

	private final List views;
	private TableEventHandler owner;

    ClearViewListAnimListener(TableEventHandler owner, List views)
    {
    	this.owner = owner;
		this.views = views;
    }

    @Override
    public final void a() {}

    @Override
    public final void a(final com.f.a.a_2 arg0) {}

    @Override
    public final void b(final com.f.a.a_2 arg0)
    {
        // Unchecked cast; a non-View element throws ClassCastException.
        for (View v : (List<View>) views)
        {
            owner.table.activity.chatsLayer.removeView(v);
        }
    }
}
