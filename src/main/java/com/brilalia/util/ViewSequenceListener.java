/*
 * Animation listener that chains CardDealer.animateViews across the views array, with one listener
 * per step carrying that step's arguments.
 */
package com.brilalia.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

final class ViewSequenceListener implements Animation.AnimationListener {

	private CardDealer dealer;
	private final View[] views;
	private final int index;
	private final View view;
	private final Context context;
	private final int[] positions;
	private final int duration;

	ViewSequenceListener(final CardDealer dealer, final View[] views,
			final int index, final View view, final Context context,
			final int[] positions, final int duration) {
		this.dealer = dealer;
		this.views = views;
		this.index = index;
		this.view = view;
		this.context = context;
		this.positions = positions;
		this.duration = duration;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		views[index].setVisibility(View.VISIBLE);

		if (index == views.length - 1) {
			view.setVisibility(View.INVISIBLE);
		} else {
			views[index].clearAnimation();
			dealer.animateViews(view, views, context, index + 1, positions,
					duration);
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

}
