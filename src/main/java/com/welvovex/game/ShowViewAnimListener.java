package com.welvovex.game;

import android.widget.ImageView;

import com.f.a.a_2;
import com.f.a.b_2;

final class ShowViewAnimListener implements b_2 {
    private Seat table;
    private final ImageView view;
    
    ShowViewAnimListener(final Seat table, final ImageView view) {
        super();
        this.table = table;
        this.view = view;
    }
    
    @Override
    public final void a() {
    }
    
    @Override
    public final void a(final a_2 animator) {
        // Visibility 0 is View.VISIBLE; the view appears when the animation starts, then is
        // removed from the playing table's chats layer when it ends.
        this.view.setVisibility(0);
    }
    
    @Override
    public final void b(final a_2 animator) {
        this.table.activity.chatsLayer.removeView(this.view);
    }
}
