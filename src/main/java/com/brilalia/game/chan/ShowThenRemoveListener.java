package com.brilalia.game.chan;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the view when the animation starts and removes it when it ends.
 */
final class ShowThenRemoveListener implements com.f.a.b_2 {
    private final ImageView view;
    private final RelativeLayout layout;
	ShowThenRemoveListener(PlayingTableChan playingtable, ImageView imageview, RelativeLayout relativelayout) {
        view = imageview;
        layout = relativelayout;
    }

    public final void a() {
    }
    // animation start
    public final void a(com.f.a.a_2 animator) {
        view.setVisibility(0);
    }
    // animation end
    public final void b(com.f.a.a_2 animator) {
        layout.removeView(view);
    }
}
