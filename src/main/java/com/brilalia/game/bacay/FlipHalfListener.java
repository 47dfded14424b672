/*
 * Joins the two halves of a flip. When the first half ends with the view edge-on at 90 degrees, it
 * sets the new image resource and starts the second half, so the swap is never seen face-on.
 */
package com.brilalia.game.bacay;

import android.view.animation.Animation;
import android.widget.ImageView;

final class FlipHalfListener implements Animation.AnimationListener
{
	private final ImageView imageView;
	private final int resId;
	private final Flip3DAnimation nextAnimation;
	
	FlipHalfListener(final ImageView imageView, final int resId, final Flip3DAnimation nextAnimation) {
		this.imageView = imageView;
		this.resId = resId;
		this.nextAnimation = nextAnimation;
	}
	
	@Override
	public final void onAnimationStart(final Animation animation) {
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		this.imageView.setImageResource(this.resId);
		this.imageView.startAnimation(this.nextAnimation);
	}
	
	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
}
