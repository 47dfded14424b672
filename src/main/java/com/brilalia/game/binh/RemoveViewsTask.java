/*
 * Removes both stored floating text views from their RelativeLayout container when run; as a
 * Runnable, the removal can be posted to run later.
 */
package com.brilalia.game.binh;

import android.widget.RelativeLayout;

import com.welvovex.game.FloatingTextView;

final class RemoveViewsTask implements Runnable {
	private final RelativeLayout container;
	private final FloatingTextView firstView;
	private final FloatingTextView secondView;

	RemoveViewsTask(PlayingTableBinh table, RelativeLayout container,
			FloatingTextView firstView, FloatingTextView secondView) {
		this.container = container;
		this.firstView = firstView;
		this.secondView = secondView;
	}

	@Override
	public final void run() {
		this.container.removeView(this.firstView);
		this.container.removeView(this.secondView);
	}
}
