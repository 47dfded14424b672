/*
 * Stops a frame animation and hides the image view that shows it. INVISIBLE keeps the view's
 * space, so the surrounding layout does not shift.
 */
package com.brilalia.game.bacay;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

final class AnimationStopper implements Runnable {
	private AnimationDrawable animation;
	private ImageView image;

	AnimationStopper(PlayingTableBacay table, AnimationDrawable animation,
			ImageView animationView) {
		this.animation = animation;
		this.image = animationView;
	}

	@Override
	public void run() {
		animation.stop();
		image.setVisibility(View.INVISIBLE);
	}
}
