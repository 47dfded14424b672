/*
 * Clears an ImageView's animation when it ends, dropping the transform kept by fillAfter; the
 * start and repeat callbacks do nothing.
 */
package com.brilalia.game.bacay;

import android.view.animation.Animation;
import android.widget.ImageView;

final class ClearAnimationListener implements Animation.AnimationListener
{
	private final ImageView imageView;
	
	ClearAnimationListener(final ImageView imageView) {
		this.imageView = imageView;
	}
	
	@Override
	public final void onAnimationStart(final Animation animation) {
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		this.imageView.clearAnimation();
	}
	
	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
}
