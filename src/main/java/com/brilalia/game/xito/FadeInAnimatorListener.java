package com.brilalia.game.xito;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.f.a.a_2;
import com.f.a.b_2;

/**
 * Shows the image when the animation starts and removes it from the layout when it ends.
 */
final class FadeInAnimatorListener implements b_2 {
    private final ImageView view;
    private final RelativeLayout layout;

    FadeInAnimatorListener(PlayingTableXito table, ImageView view, RelativeLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void a(a_2 animation) {
        // Making the view visible at the start means it is never shown before the animation runs.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(a_2 animation) {
        layout.removeView(view);
    }
}
