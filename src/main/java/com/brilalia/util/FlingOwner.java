package com.brilalia.util;

/**
 * The list a FlingRunner scrolls, with the touch state a stopped fling resets.
 */
class FlingOwner {
	final TwoWayAbsListView targetView;

	FlingOwner(TwoWayAbsListView targetView) {
		this.targetView = targetView;
	}

	void setScrollState(int newState) {
		if (newState != targetView.lastScrollState && targetView.onScrollListener != null) {
			targetView.lastScrollState = newState;
			targetView.onScrollListener.onScrollStateChanged(targetView, newState);
		}
	}

	void clearTouchEvents() {
		targetView.touchMode = -1;
	}
}
