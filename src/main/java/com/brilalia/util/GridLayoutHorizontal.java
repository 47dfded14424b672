/*
 * Lays out a TwoWayGridView whose items run down columns of rowCount cells and scroll sideways.
 * onMeasureLayout must run before any fill, because it fixes rowCount, the spacings and rowHeight
 * that fillColumn uses for every child. onFillRequest adds whole columns to the right of the last
 * child or to the left of the first one until the padded width is covered. Going left, it moves
 * firstPosition back so it stays the adapter position of child 0. onPositionChanged rebuilds
 * everything through layoutChildren.
 */
package com.brilalia.util;

import android.view.View;

/**
 * Horizontal grid layout strategy: columns of rowCount children, filled left to right.
 */
final class GridLayoutHorizontal extends GridLayoutBase {
	private TwoWayGridView grid;

	GridLayoutHorizontal(TwoWayGridView gridView) {
		super(gridView, (byte) 0);
		this.grid = gridView;
	}

	/**
	 * Lays out the column that starts at position with its left edge at left; returns its right
	 * edge.
	 */
	private int fillColumn(int position, int left, boolean flowRight) {
		int top = this.grid.listPadding.top;
		int right = left;
		// The end is exclusive and clamped to itemCount, so the last column may hold fewer than
		// rowCount children.
		int last = Math.min(position + this.grid.rowCount, this.grid.itemCount);
		for (int pos = position; pos < last; pos++) {
			View child = this.grid.obtainView(pos, this.grid.isScrap);
			ListItemLayoutParams layoutParams = new ListItemLayoutParams(-2, -1, 0);
			// Rightwards, children are appended at the end. Leftwards, they are inserted at
			// indices 0, 1, 2…, so child order still matches adapter order.
			this.grid.addViewInLayout(child, flowRight ? -1 : pos - position, layoutParams, true);
			// Width is unconstrained and height is exactly rowHeight.
			child.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(this.grid.rowHeight, View.MeasureSpec.EXACTLY));
			int width = child.getMeasuredWidth();
			// When flowing left, the child's right edge sits at left, so left then acts as the
			// column's right edge.
			int childLeft = flowRight ? left : left - width;
			child.layout(childLeft, top, childLeft + width, top + child.getMeasuredHeight());
			// right tracks the column's outer edge. For example, widths 40 and 60 starting at 100
			// give 160 when flowing right and 40 when flowing left.
			right = flowRight ? Math.max(right, childLeft + width) : Math.min(right, childLeft);
			// Rows step by rowHeight plus verticalSpacing whatever the child's measured height.
			top += this.grid.rowHeight + this.grid.verticalSpacing;
		}
		return right;
	}

	/**
	 * Each loop stops at the padded edge or at the end or start of the adapter, whichever comes
	 * first.
	 */
	@Override
	protected final void onFillRequest(boolean down) {
		int childCount = this.grid.getChildCount();
		int end = this.grid.getWidth() - this.grid.listPadding.right;
		if (down) {
			// With no children, filling starts at the left padding when going right and at the
			// padded right end when going left.
			int left = childCount > 0
					? this.grid.getChildAt(childCount - 1).getRight() + this.grid.horizontalSpacing
					: this.grid.listPadding.left;
			// This assumes the children hold consecutive positions starting at firstPosition.
			int position = this.grid.firstPosition + childCount;
			while (left < end && position < this.grid.itemCount) {
				left = fillColumn(position, left, true) + this.grid.horizontalSpacing;
				position += this.grid.rowCount;
			}
		} else {
			int right = childCount > 0
					? this.grid.getChildAt(0).getLeft() - this.grid.horizontalSpacing
					: end;
			// For example, firstPosition 6 with rowCount 3 fills the columns starting at 3 and
			// then 0, and stops before -3.
			int position = this.grid.firstPosition - this.grid.rowCount;
			while (right > this.grid.listPadding.left && position >= 0) {
				right = fillColumn(position, right, false) - this.grid.horizontalSpacing;
				this.grid.firstPosition = position;
				position -= this.grid.rowCount;
			}
		}
	}

	/**
	 * layoutChildren detaches all children and refills from firstPosition, so the new selection
	 * shows at once.
	 */
	@Override
	protected final void onPositionChanged(int position) {
		this.grid.setNextSelectedPositionInt(position);
		this.grid.layoutChildren();
	}

	/**
	 * Like the vertical grid with rows and columns swapped: focus leaves the grid only from the
	 * edge column or the edge of a column.
	 */
	@Override
	protected final boolean canMoveFocus(int childIndex, int direction) {
		int childCount = this.grid.getChildCount();
		// Child indices run down each column. For example, rowCount 3 and index 7 give columnStart
		// 6.
		int columnStart = childIndex - childIndex % this.grid.rowCount;
		// The end is clamped for a partial last column. With 8 children, index 7 gives end 7, not
		// 8.
		int columnEnd = Math.min(columnStart + this.grid.rowCount - 1, childCount - 1);
		switch (direction) {
		case View.FOCUS_BACKWARD:
			return childIndex == columnEnd && columnEnd == childCount - 1;
		case View.FOCUS_FORWARD:
			return childIndex == columnStart && columnStart == 0;
		case View.FOCUS_UP:
			return childIndex == columnEnd;
		case View.FOCUS_LEFT:
			return columnEnd == childCount - 1;
		case View.FOCUS_DOWN:
			return childIndex == columnStart;
		case View.FOCUS_RIGHT:
			return columnStart == 0;
		default:
			throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT, FOCUS_FORWARD, FOCUS_BACKWARD}");
		}
	}

	/**
	 * Rows come from the requested row count; their height shares out the height left after
	 * padding and spacing.
	 */
	@Override
	protected final void onMeasureLayout(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		// A requested count below 1 becomes 1, so the row division below never divides by zero.
		this.grid.rowCount = Math.max(1, this.grid.numRowsAttr);
		this.grid.verticalSpacing = this.grid.requestedVerticalSpacing;
		this.grid.horizontalSpacing = this.grid.requestedHorizontalSpacing;
		// For example, height 400, padding 10 and 10, 3 rows and spacing 5 give 400 - 20 - 10 =
		// 370, so rowHeight is 123.
		int childHeight = heightSize - this.grid.listPadding.top - this.grid.listPadding.bottom
				- (this.grid.rowCount - 1) * this.grid.verticalSpacing;
		// An existing rowHeight is kept only when the height spec is UNSPECIFIED, because that
		// spec's size is no real limit.
		if (this.grid.rowHeight <= 0 || View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
			this.grid.rowHeight = Math.max(0, childHeight / this.grid.rowCount);
		}
		// The grid always takes the full spec sizes, whatever their modes.
		this.grid.setListMeasuredDimension(widthSize, heightSize);
		this.grid.widthMeasureSpec = widthMeasureSpec;
	}
}
