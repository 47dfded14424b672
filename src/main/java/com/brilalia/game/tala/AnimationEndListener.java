package com.brilalia.game.tala;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

/**
 * When the move animation ends, the temporary flying card is removed from the layout and the real
 * card is shown on top in its place.
 */
final class AnimationEndListener extends AnimatorListenerAdapter {
	/** The to view. */
	private final ImageView				toView;

	/** The from view. */
	private final ImageView				fromView;

	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new animation end listener.
	 * 
	 * @param thisActivity
	 *            the this activity
	 * @param tmpCardView
	 *            the tmp card view
	 * @param tmpOwnCard
	 *            the tmp own card
	 */
	AnimationEndListener(final PlayingTableTala thisActivity, final ImageView tmpCardView,
			final ImageView tmpOwnCard) {
		super();
		this.table = thisActivity;
		this.fromView = tmpCardView;
		this.toView = tmpOwnCard;
	}

	@Override
	public void onAnimationEnd(final Animator paramAnimator) {
		// The temporary view is hidden before removal so it does not flash during the layout pass.
		this.fromView.setVisibility(View.GONE);
		this.table.rootLayout.removeView(this.fromView);
		this.toView.setVisibility(View.VISIBLE);
		this.toView.bringToFront();
	}
}
