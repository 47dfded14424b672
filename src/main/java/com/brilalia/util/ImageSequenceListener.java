/*
 * Animation listener that moves CardDealer.animateImages forward one image at a time; each
 * instance holds the arguments of the step it was made for.
 */
package com.brilalia.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

final class ImageSequenceListener implements Animation.AnimationListener {

	private CardDealer dealer;
	private final ImageView[] images;
	private final int index;
	private final int[] resources;
	private final View view;
	private final Context context;
	private final int[] positions;
	private final int duration;

	ImageSequenceListener(final CardDealer dealer, final ImageView[] images,
			final int index, final int[] resources, final View view,
			final Context context, final int[] positions, final int duration) {
		this.dealer = dealer;
		this.images = images;
		this.index = index;
		this.resources = resources;
		this.view = view;
		this.context = context;
		this.positions = positions;
		this.duration = duration;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		images[index].setVisibility(View.VISIBLE);
		if (resources[index] >= 0) {
			images[index].setImageResource(resources[index]);
		}

		if (index == images.length - 1) {
			view.setVisibility(View.INVISIBLE);
		} else {
			images[index].clearAnimation();
			dealer.animateImages(view, images, context, index + 1, positions,
					duration, resources);
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

}
