package com.welvovex.game;

import android.widget.ImageView;

import com.f.a.a_2;
import com.f.a.b_2;

final class RemoveViewAnimListener implements b_2 {
    private Seat table;
    private final ImageView view;
    
    RemoveViewAnimListener(final Seat table, final ImageView view) {
        super();
        this.table = table;
        this.view = view;
    }
    
    @Override
    public final void a() {
    }
    
    @Override
    public final void a(final a_2 animator) {
    }
    
    @Override
    public final void b(final a_2 animator) {
        // On animation end the animated view is taken out of the chats layer so finished views do
        // not pile up.
        this.table.activity.chatsLayer.removeView(this.view);
    }
}
