package com.brilalia.game.tala;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that starts the bottom triangle animation when its animation ends; the other
 * callbacks do nothing.
 */
final class RoundEndListener extends AnimatorListenerAdapter {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new round end listener.
	 * 
	 * @param thisActivity
	 *            the this activity
	 */
	RoundEndListener(final PlayingTableTala thisActivity) {
		super();
		this.table = thisActivity;
	}

	@Override
	public void onAnimationEnd(final Animator paramAnimator) {
		this.table.bottomTriangleAnim.start();
	}
}
