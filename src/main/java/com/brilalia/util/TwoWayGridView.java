/*
 * Grid view that lays items out in columns when the inherited vertical flag is set and in rows
 * otherwise. Filling gaps, position changes, focus-move checks and measuring are handed to a
 * GridLayoutBase chosen by initLayoutAlgorithm, and onMeasure swaps it if the orientation no
 * longer matches. Scroll bars are computed at 100 units per grid line from the first and last
 * visible children, using columnCount in vertical mode and rowCount in horizontal mode. Key events
 * are left unhandled, and focus arriving from outside selects the child nearest to the previously
 * focused rectangle.
 */
package com.brilalia.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;
import android.widget.Adapter;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class TwoWayGridView extends TwoWayAbsListView {
    /**
     * Columns and rows in use. Both start at -1 and serve as divisors in the scroll, motion and
     * animation math, so they must be positive by the time those run.
     */
    int columnCount = -1;
    int columnWidth;
    int gravity = 0;

    int horizontalGravity;
    int horizontalSpacing = 0;

    /**
     * Requested counts read from XML, defaulting to 2 columns and 3 rows; negative XML values are
     * ignored.
     */
    int numColumnsAttr = 2;

    int numRowsAttr = 3;
    View selectedView = null;
    View lastSelectedView = null;
    int rowCount = -1;
    int rowHeight;
    int rowSpacing;
    int stretchMode = 0;
    int stretchSpacing;
    int verticalGravity;

    int verticalSpacing = 0;
    /**
     * Orientation-specific layout strategy; it stays null until initLayoutAlgorithm runs at the
     * end of each constructor.
     */
    private GridLayoutBase layoutAlgorithm = null;
    /**
     * Scratch rectangle reused for every child in onFocusChanged, so that loop allocates nothing.
     */
    private final Rect tempRect = new Rect();

    public TwoWayGridView(final Context context) {
        super(context);
        initLayoutAlgorithm();
    }

    public TwoWayGridView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    /**
     * Reads the styleable attributes by index, and each value that differs from the current field
     * is stored and triggers refreshLayout. Indexes 3 and 0 accept only non-negative counts, and 4
     * and 5 only positive sizes, so the -1 defaults leave those fields as they were.
     */
    public TwoWayGridView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TwoWayGridView, defStyle, 0);

        int value = a.getDimensionPixelOffset(1, 0);
        if (value != verticalSpacing) {
            verticalSpacing = value;
            refreshLayout();
        }

        value = a.getDimensionPixelOffset(2, 0);
        if (value != horizontalSpacing) {
            horizontalSpacing = value;
            refreshLayout();
        }

        value = a.getInt(3, 2);
        if (value >= 0 && value != numColumnsAttr) {
            numColumnsAttr = value;
            refreshLayout();
        }

        value = a.getDimensionPixelOffset(4, -1);
        if (value > 0 && value != columnWidth) {
            columnWidth = value;
            refreshLayout();
        }

        value = a.getDimensionPixelOffset(5, -1);
        if (value > 0 && value != rowHeight) {
            rowHeight = value;
            refreshLayout();
        }

        value = a.getInt(6, 1);
        if (value != horizontalGravity) {
            horizontalGravity = value;
            refreshLayout();
        }

        value = a.getInt(7, 1);
        if (value != verticalGravity) {
            verticalGravity = value;
            refreshLayout();
        }

        value = a.getInt(0, -1);
        if (value >= 0 && numRowsAttr != value) {
            numRowsAttr = value;
            refreshLayout();
        }

        a.recycle();

        initLayoutAlgorithm();
    }

    /**
     * Chooses the column-based GridLayoutAlgorithm in vertical mode and GridLayoutHorizontal
     * otherwise, replacing any earlier strategy.
     */
    private void initLayoutAlgorithm() {
        if (vertical) {
            layoutAlgorithm = new GridLayoutAlgorithm(this, (byte) 0);
        }
        else {
            layoutAlgorithm = new GridLayoutHorizontal(this);
        }
    }

    @Override
    final void fillGap(final boolean down) {
        layoutAlgorithm.onFillRequest(down);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void attachLayoutAnimationParameters(final View child,
            final ViewGroup.LayoutParams params, final int index, final int count) {
        // Grid animation needs a row and column for each child; the parameters object is created
        // once per child's LayoutParams and then reused.
        GridLayoutAnimationController.AnimationParameters animationParams =
                (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

        if (animationParams == null) {
            animationParams = new GridLayoutAnimationController.AnimationParameters();
            params.layoutAnimationParameters = animationParams;
        }

        animationParams.count = count;
        animationParams.index = index;
        animationParams.columnsCount = columnCount;
        // Integer division: 10 children in 3 columns give rowsCount 3, and child 4 lands in column
        // 4 % 3 = 1, row 4 / 3 = 1.
        animationParams.rowsCount = count / columnCount;

        if (!stackFromBottom) {
            animationParams.column = index % columnCount;
            animationParams.row = index / columnCount;
        }
        else {
            // When stacking from the bottom, positions are counted from the last child. With 10
            // children in 3 columns, child 4 has invertedIndex 5, column 2 - 5 % 3 = 0 and row 2 -
            // 5 / 3 = 1.
            final int invertedIndex = count - 1 - index;

            animationParams.column =
                    columnCount - 1 - invertedIndex % columnCount;
            animationParams.row =
                    animationParams.rowsCount - 1 - invertedIndex / columnCount;
        }
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        final int count = getChildCount();
        if (count > 0 && !vertical) {
            final int rowCount = this.rowCount;
            // Extent is 100 per visible grid line, minus the hidden parts of the end children. For
            // example, 7 children with rowCount 3 give (7 + 2) / 3 = 3 lines, or 300. A first
            // child 200 px wide at left -50 removes 25, and a last child 200 px wide ending 100 px
            // past the right edge removes 50, giving 225.
            int extent = (count + rowCount - 1) / rowCount * 100;

            View view = getChildAt(0);
            final int left = view.getLeft();
            int childWidth = view.getWidth();
            if (childWidth > 0) {
                extent += left * 100 / childWidth;
            }

            view = getChildAt(count - 1);
            final int right = view.getRight();
            childWidth = view.getWidth();
            if (childWidth > 0) {
                extent -= (right - getWidth()) * 100 / childWidth;
            }

            return extent;
        }

        return 0;
    }

    @Override
    protected int computeHorizontalScrollOffset() {

        final int firstPosition = this.firstPosition;
        final int childCount = getChildCount();

        if (firstPosition < 0 || childCount <= 0) {
            return 0;
        }

        if (!vertical) {
            final View view = getChildAt(0);
            final int left = view.getLeft();
            final int childWidth = view.getWidth();
            if (childWidth <= 0) {
                return 0;
            }
            final int rowCount = this.rowCount;
            // Lines scrolled past times 100, plus the hidden share of the first child, plus the
            // view's own scrollX scaled to the total line count. firstPosition 6 with rowCount 3
            // and a first child at left -50 of 200 px gives 200 + 25 = 225 when scrollX is 0; the
            // result is clamped at 0.
            final int index = firstPosition / rowCount;
            final int count = (itemCount + rowCount - 1) / rowCount;

            return Math.max(index * 100 - left * 100 / childWidth +
                    (int) ((float) getScrollX() / getWidth() * count * 100),
                    0);
        }

        return 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        if (!vertical) {
            final int rowCount = this.rowCount;
            // Total lines times 100, rounded up, e.g. 10 items in rows of 3 give (10 + 2) / 3 = 4,
            // so 400.
            final int count = (itemCount + rowCount - 1) / rowCount * 100;
            return Math.max(count, 0);
        }
        return 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        final int count = getChildCount();
        // Vertical counterpart of the horizontal extent: it counts lines of columnCount children
        // and uses top and bottom edges.
        if (count > 0 && vertical) {
            final int columnCount = this.columnCount;
            int extent = (count + columnCount - 1) / columnCount * 100;

            View view = getChildAt(0);
            final int top = view.getTop();
            int childHeight = view.getHeight();
            if (childHeight > 0) {
                extent += top * 100 / childHeight;
            }

            view = getChildAt(count - 1);
            final int bottom = view.getBottom();
            childHeight = view.getHeight();
            if (childHeight > 0) {
                extent -= (bottom - getHeight()) * 100 / childHeight;
            }

            return extent;
        }

        return 0;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        final int firstPosition = this.firstPosition;
        final int childCount = getChildCount();

        if (firstPosition < 0 || childCount <= 0) {
            return 0;
        }

        if (vertical) {
            final View view = getChildAt(0);
            final int top = view.getTop();
            final int childHeight = view.getHeight();
            if (childHeight <= 0) {
                return 0;
            }
            final int columnCount = this.columnCount;
            final int index = firstPosition / columnCount;
            final int count = (itemCount + columnCount - 1) / columnCount;

            // Same formula as the horizontal offset, using columnCount, top and scrollY.
            return Math.max(index * 100 - top * 100 / childHeight +
                    (int) ((float) getScrollY() / getHeight() * count * 100), 0);
        }

        return 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        if (vertical) {
            final int columnCount = this.columnCount;
            final int count = (itemCount + columnCount - 1) / columnCount * 100;
            return Math.max(count, 0);
        }

        return 0;
    }

    @Override
    final int findClosestPosition(final int hint) {
        // No closest-position search is done here; -1 is always returned.
        return -1;
    }

    /**
     * Scans the first child of each line in steps of rowCount and returns the adapter position of
     * the first one whose right edge reaches x; when stacking from the bottom, it scans back from
     * the last child and checks left edges instead. With rowCount 3, rights of 200 for children 0
     * to 2 and 400 for 3 to 5, x = 250 returns firstPosition + 3. Returns -1 with no children or
     * no match.
     */
    @Override
    final int findMotionColumn(final int x) {
        final int childCount = getChildCount();
        if (childCount > 0) {
            final int columnCount = rowCount;

            if (!stackFromBottom) {
                int i = 0;
                while (i < childCount) {
                    if (x <= getChildAt(i).getRight()) {
                        return i + firstPosition;
                    }

                    i += columnCount;
                }
            }
            else {
                for (int i = childCount - 1; i >= 0; i -= columnCount) {
                    if (x >= getChildAt(i).getLeft()) {
                        return i + firstPosition;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Row version of findMotionColumn: it steps by columnCount and compares y with bottom edges,
     * or with top edges when stacking from the bottom.
     */
    @Override
    final int findMotionRow(final int y) {
        final int childCount = getChildCount();
        if (childCount > 0) {
            final int columnCount = this.columnCount;

            if (!stackFromBottom) {
                int i = 0;
                while (i < childCount) {
                    if (y <= getChildAt(i).getBottom()) {
                        return i + firstPosition;
                    }

                    i += columnCount;
                }
            }
            else {
                for (int i = childCount - 1; i >= 0; i -= columnCount) {
                    if (y >= getChildAt(i).getTop()) {
                        return i + firstPosition;
                    }
                }
            }
        }

        return -1;
    }

    @Override
    public final Adapter getAdapter() {
        return super.getAdapter();
    }

    @Override
    protected final void layoutChildren() {
        // Only the outermost call sets and clears inLayout, so a nested layoutChildren cannot
        // clear it while the outer one is still running. The finally block resets it even if
        // layout throws.
        final boolean blockLayoutRequests = inLayout;
        if (!blockLayoutRequests) {
            inLayout = true;
        }

        try {
            super.layoutChildren();

            invalidate();

            recycleChildren();
        }
        finally {
            if (!blockLayoutRequests) {
                inLayout = false;
            }
        }
    }

    @Override
    final void notifyPositionChanged(final int direction) {
        layoutAlgorithm.onPositionChanged(direction);
    }

    @Override
    protected void onFocusChanged(final boolean gainFocus, final int direction,
            final Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Stays -1 unless focus arrives with a known previous rectangle and some child passes
        // canMoveFocus.
        int closestChildIndex = -1;
        if (gainFocus && previouslyFocusedRect != null) {
            // Shifts the previous rectangle by this view's scroll, so it shares coordinates with
            // the child rectangles mapped by offsetDescendantRectToMyCoords.
            previouslyFocusedRect.offset(getScrollX(), getScrollY());

            final Rect otherRect = tempRect;
            int minDistance = Integer.MAX_VALUE;

            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (!layoutAlgorithm.canMoveFocus(i, direction)) {
                    continue;
                }

                final View other = getChildAt(i);
                other.getDrawingRect(otherRect);

                offsetDescendantRectToMyCoords(other, otherRect);

                int rawDistance;
                int x1, y1, x2, y2;

                // Each case measures from the midpoint of the previous rectangle's edge that faces
                // the move to the midpoint of the child's opposite edge; for FOCUS_RIGHT, that is
                // from the old right edge to the child's left edge.
                switch (direction) {
                case View.FOCUS_LEFT:
                    x1 = previouslyFocusedRect.left;
                    y1 = previouslyFocusedRect.top +
                            previouslyFocusedRect.height() / 2;
                    x2 = otherRect.right;
                    y2 = otherRect.top + otherRect.height() / 2;
                    break;

                case View.FOCUS_RIGHT:
                    x1 = previouslyFocusedRect.right;
                    y1 = previouslyFocusedRect.top +
                            previouslyFocusedRect.height() / 2;
                    x2 = otherRect.left;
                    y2 = otherRect.top + otherRect.height() / 2;
                    break;

                case View.FOCUS_DOWN:
                    x1 = previouslyFocusedRect.left +
                            previouslyFocusedRect.width() / 2;
                    y1 = previouslyFocusedRect.bottom;
                    x2 = otherRect.left + otherRect.width() / 2;
                    y2 = otherRect.top;
                    break;

                case View.FOCUS_UP:
                    x1 = previouslyFocusedRect.left +
                            previouslyFocusedRect.width() / 2;
                    y1 = previouslyFocusedRect.top;
                    x2 = otherRect.left + otherRect.width() / 2;
                    y2 = otherRect.bottom;
                    break;

                case View.FOCUS_FORWARD:
                case View.FOCUS_BACKWARD:
                    x1 = previouslyFocusedRect.right +
                            previouslyFocusedRect.width() / 2;
                    y1 = previouslyFocusedRect.top +
                            previouslyFocusedRect.height() / 2;
                    x2 = otherRect.left + otherRect.width() / 2;
                    y2 = otherRect.top + otherRect.height() / 2;
                    break;

                // Any other direction throws, but only once a child has passed canMoveFocus.
                default:
                    final StringBuilder sb = new StringBuilder();
                    sb.append("direction must be one of ");
                    sb.append("{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT, ");
                    sb.append("FOCUS_FORWARD, FOCUS_BACKWARD}.");
                    throw new IllegalArgumentException(sb.toString());
                }

                // Java evaluates the left operand first, so each compound assignment turns x2 and
                // y2 into deltas before they are squared: dx 30 and dy 40 give 2500. Squared
                // distance is enough for comparing, and the strict less-than keeps the earliest
                // child on ties.
                rawDistance = (x2 -= x1) * x2 + (y2 -= y1) * y2;
                if (rawDistance < minDistance) {
                    minDistance = rawDistance;
                    closestChildIndex = i;
                }
            }
        }

        if (closestChildIndex >= 0) {
            final int firstPosition = this.firstPosition;
            final int newPosition = closestChildIndex + firstPosition;

            // In touch mode the selection is not changed now but stored as pendingPosition for the
            // next layout.
            if (!isInTouchMode()) {
                setSelection(newPosition);
            }
            else {
                pendingPosition = newPosition;
            }

            layoutMode = 2;
            requestLayout();
        }
        else {
            requestLayout();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returns false without calling the superclass, so key presses are reported as unhandled
        // and inherited key handling does not run.
        return false;
    }

    @Override
    public boolean onKeyMultiple(final int keyCode, final int repeatCount,
            final KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        return false;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
            final int heightMeasureSpec) {
        // After the superclass measure, the strategy is rebuilt if the orientation changed since
        // it was made, then measures with the same specs. A vertical flag changed after
        // construction therefore takes effect at the next measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final GridLayoutBase layoutAlgorithm = this.layoutAlgorithm;
        if (vertical) {
            if (!(layoutAlgorithm instanceof GridLayoutAlgorithm)) {
                initLayoutAlgorithm();
            }
        }
        else if (!(layoutAlgorithm instanceof GridLayoutHorizontal)) {
            initLayoutAlgorithm();
        }

        this.layoutAlgorithm.onMeasureLayout(widthMeasureSpec, heightMeasureSpec);
    }
}
