package com.brilalia.game.chan;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Removes a batch of views from the layout once an animation ends.
 */
final class RemoveViewsListener implements com.f.a.b_2 {
    private final ArrayList views;
    private final RelativeLayout layout;
	RemoveViewsListener(PlayingTableChan playingtable, ArrayList arraylist, RelativeLayout relativelayout) {
        views = arraylist;
        layout = relativelayout;
    }

    public final void a() {
    }
    // animation start
    public final void a(com.f.a.a_2 animator) {
    }
    // animation end
    public final void b(com.f.a.a_2 animator) {
        for (View view : (ArrayList<View>) views) {
            layout.removeView(view);
        }
    }
}
