/*
 * An abstract layout strategy for one orientation, bound to one TwoWayGridView at construction.
 * Subclasses measure, fill gaps, apply position changes and decide focus exits by reading and
 * writing that grid's fields directly.
 */
package com.brilalia.util;

/**
 * Layout strategy of a TwoWayGridView for one orientation: measuring, filling gaps while
 * scrolling, moving the selection and focus.
 */
abstract class GridLayoutBase {
	final TwoWayGridView owner;

	GridLayoutBase(TwoWayGridView owner, byte ignored) {
		this.owner = owner;
	}

	protected abstract void onMeasureLayout(int widthMeasureSpec, int heightMeasureSpec);

	protected abstract void onFillRequest(boolean down);

	protected abstract void onPositionChanged(int position);

	protected abstract boolean canMoveFocus(int childIndex, int direction);
}
