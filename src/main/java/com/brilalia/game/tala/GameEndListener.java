package com.brilalia.game.tala;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that starts the top triangle animation when its animation ends.
 */
final class GameEndListener extends AnimatorListenerAdapter {
	/** The table. */
	private PlayingTableTala	table;

	/**
	 * Instantiates a new game end listener.
	 * 
	 * @param thisActivity
	 *            the this activity
	 */
	GameEndListener(final PlayingTableTala thisActivity) {
		super();
		this.table = thisActivity;
	}

	@Override
	public void onAnimationEnd(final Animator paramAnimator) {
		this.table.topTriangleAnim.start();
	}
}
