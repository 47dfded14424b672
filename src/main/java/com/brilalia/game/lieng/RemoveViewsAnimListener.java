package com.brilalia.game.lieng;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Removes a batch of views from a container once the animation ends.
 */
final class RemoveViewsAnimListener implements com.f.a.b_2 {
    private final ArrayList views;
    private final RelativeLayout container;

    RemoveViewsAnimListener(PlayTableLieng table, ArrayList arrayList, RelativeLayout relativeLayout) {
        views = arrayList;
        container = relativeLayout;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.f.a.a_2 animator) {
    }

    /**
     * Every view in the list is removed from the container when the animation ends.
     */
    @Override
    public final void b(com.f.a.a_2 animator) {
        Iterator it = views.iterator();
        while (it.hasNext()) {
            container.removeView((View) it.next());
        }
    }
}
