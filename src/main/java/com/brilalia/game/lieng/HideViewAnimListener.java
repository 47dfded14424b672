package com.brilalia.game.lieng;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows an image while its animation runs and removes it from the container afterwards.
 */
final class HideViewAnimListener implements com.f.a.b_2 {
    private final ImageView imageView;
    private final RelativeLayout container;

    HideViewAnimListener(PlayTableLieng table, ImageView imageView, RelativeLayout container) {
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.f.a.a_2 animator) {
        // The image is made visible when the animation starts, so it is hidden until then.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b(com.f.a.a_2 animator) {
        container.removeView(imageView);
    }
}
