package com.brilalia.game.tala;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows the view when the animation starts and removes it when the animation ends.
 */
final class ShowThenRemoveListener implements com.f.a.b_2
{

	private final ImageView imageview;
	

	ShowThenRemoveListener(DealCardsAnimationTask dealcardsanimationtask, ImageView imageview) {
		this.imageview= imageview;
	}
	
    public final void a(com.f.a.a_2 animator)
    {
    	// The view is made visible here because it was added invisible, so it stays hidden during
    	// the delay.
    	imageview.setVisibility(View.VISIBLE);
    }

    public final void a()
    {
    }

    public final void b(com.f.a.a_2 animator)
    {
    	GameMessageRouter.getCurrentTable().chatLayer.removeView(imageview);
    }
};
