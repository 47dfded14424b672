/*
 * When an animation ends, swaps two image views. The first is hidden and removed from the table's
 * root layout, and the second is made visible.
 */
package com.brilalia.game.chan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

final class RemoveViewListener extends AnimatorListenerAdapter {
	private PlayingTableChan table;
	private final ImageView fromView;
	private final ImageView toView;

	RemoveViewListener(PlayingTableChan playingtable, ImageView imageview1,
			ImageView imageview2) {
		table = playingtable;
		fromView = imageview1;
		toView = imageview2;
	}

	// animation end
	@Override
	public final void onAnimationEnd(Animator animator) {
		// 8 is View.GONE; the 0 used below is View.VISIBLE.
		fromView.setVisibility(8);
		table.rootLayout.removeView(fromView);
		toView.setVisibility(0);
	}
}
