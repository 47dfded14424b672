/*
 * Base runnable for fling animations on an owner's target view, driven by a Scroller built from
 * that view's context. Subclasses supply onFlingStep and onFlingFinished, and cancelFling resets
 * the owner's touch state before stopping the scroller.
 */
package com.brilalia.util;

import android.widget.Scroller;

public abstract class FlingRunner implements Runnable {
	protected Runnable followUp;
	private FlingOwner owner;
	protected final Scroller scroller;

	FlingRunner(FlingOwner owner) {
		this.owner = owner;
		scroller = new Scroller(owner.targetView.getContext());
	}

	abstract void onFlingStep(int cardId);

	abstract void onFlingFinished();

	// true while a fling runs in the given horizontal and vertical directions
	public final boolean isFlingingToward(float targetCardId, float target2) {
		// Only signs are compared: a scroll from x 0 to -300 gives a negative deltaX, which
		// matches any negative targetCardId, while a zero delta matches only 0.
		int deltaX = scroller.getFinalX() - scroller.getStartX();
		int deltaY = scroller.getFinalY() - scroller.getStartY();
		return !scroller.isFinished()
				&& Math.signum(targetCardId) == Math.signum(deltaX)
				&& Math.signum(target2) == Math.signum(deltaY);
	}

	protected final void cancelFling() {
		// The owner's touch tracking is cleared first, so no stale pointer or queued events
		// outlive the cancel.
		owner.targetView.activePointerId = -1;
		owner.setScrollState(0);
		owner.clearTouchEvents();

		// stop this runnable and its follow-up
		owner.targetView.removeCallbacks(this);
		if (followUp != null)
			owner.targetView.removeCallbacks(followUp);

		FlingOwner flingOwner = owner;
		scroller.abortAnimation();
	}

}
