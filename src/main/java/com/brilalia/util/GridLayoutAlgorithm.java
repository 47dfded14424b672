/*
 * Measures and lays out the rows of a TwoWayGridView, reading and writing layout state kept on the
 * shared grid object: column count, column width, spacing, first position and reference view.
 * onMeasureLayout sets numColumns, columnWidth and horizontalSpacing, and the fill code depends on
 * those values. onFillRequest extends the shown rows downward through fillDown or upward through
 * fillUp. Both place one row at a time with fillColumn, which positions each child through
 * setupChildView and stores the row's last child as referenceView so the next row can be placed
 * from it. After filling, correctBottomGap or correctTopGap shifts the children to close a gap at
 * an edge, may fill more rows, and then correctEdgeOffset realigns the stacking edge.
 */
package com.brilalia.util;

import android.view.View;
import android.view.ViewGroup;

final class GridLayoutAlgorithm extends GridLayoutBase
{
  private TwoWayGridView grid;

  private GridLayoutAlgorithm(TwoWayGridView gridView) {
    super(gridView, (byte) 0);
    this.grid = gridView;
  }

  /**
   * Package-visible constructor whose byte argument is ignored; it only delegates to the private
   * constructor.
   */
  GridLayoutAlgorithm(TwoWayGridView gridView, byte ignored) {
    this(gridView);
  }

  /**
   * Lays out one row with its top edge at top (flowDown) or its bottom edge at top (!flowDown) and
   * returns that row's selected child when the selector or pressed state is drawn, else null.
   */
  private View fillColumn(int position, int top, boolean flowDown) {
    int columnWidth = this.grid.columnWidth;
    int horizontalSpacing = this.grid.horizontalSpacing;
    int left = this.grid.listPadding.left;
    // In stretch mode 3 one spacing also sits before the first column, matching the numColumns + 1
    // gaps counted in onMeasureLayout.
    int childLeft = (this.grid.stretchMode == 3 ? horizontalSpacing : 0) + left;
    int last;
    if (!this.grid.stackFromBottom)
    {
      // Top-down, position is the row's first item and the row is cut short at itemCount.
      last = Math.min(this.grid.numColumns + position, this.grid.itemCount);
    }
    else
    {
      // Bottom-up, position is the row's last item, so with 3 columns position 7 covers items 5 to
      // 7, and position 1 covers items 0 to 1 shifted right by one column plus one spacing.
      last = position + 1;
      position = Math.max(0, position - this.grid.numColumns + 1);
      // a partial row is pushed to the right when stacking from the bottom
      if (last - position < this.grid.numColumns)
        childLeft += (this.grid.numColumns - (last - position)) * (columnWidth + horizontalSpacing);
    }
    View selectedView = null;
    boolean showSelector = this.grid.shouldShowSelector();
    boolean inClick = this.grid.touchModeDrawsInPressedState();
    int selectedPosition = this.grid.selectedPosition;
    View child = null;
    for (int pos = position; pos < last; pos++)
    {
      boolean selected = pos == selectedPosition;
      // Flowing up inserts each child at its index within the row, so the row lands in adapter
      // order at the front of the child list; flowing down appends with -1.
      int where = flowDown ? -1 : pos - position;
      // Scrap views are reused only while the data is unchanged; otherwise obtainView supplies the
      // view and reports in isScrap[0] whether it was recycled.
      if (!this.grid.dataChanged && (child = this.grid.recycler.getScrapView(pos)) != null)
      {
        setupChildView(child, pos, top, flowDown, childLeft, selected, true, where);
      }
      else
      {
        child = this.grid.obtainView(pos, this.grid.isScrap);
        setupChildView(child, pos, top, flowDown, childLeft, selected, this.grid.isScrap[0], where);
      }
      childLeft += columnWidth;
      // Spacing goes only between columns, never after the row's last one.
      if (pos < last - 1)
        childLeft += horizontalSpacing;
      if (selected && (showSelector || inClick))
        selectedView = child;
    }
    // fillDown and fillUp read the edge of this last-placed child to position the next row.
    this.grid.referenceView = child;
    if (selectedView != null)
      this.grid.referenceViewInSelectedRow = this.grid.referenceView;
    return selectedView;
  }

  /**
   * When the last adapter item is shown but ends above the bottom padding, shifts every child down
   * to close that gap and then fills rows exposed above. If item 0 is shown, the shift is capped
   * by how far item 0 overhangs the top padding: a gap of 40 with an overhang of 25 moves
   * everything by 25.
   */
  private void correctBottomGap(int numColumns, int verticalSpacing, int childCount)
  {
    if ((this.grid.firstPosition + childCount - 1 == this.grid.itemCount - 1) && (childCount > 0))
    {
      int lastBottom = this.grid.getChildAt(childCount - 1).getBottom();
      int bottomOffset = this.grid.getBottom() - this.grid.getTop() - this.grid.listPadding.bottom - lastBottom;
      View firstChild = this.grid.getChildAt(0);
      int firstTop = firstChild.getTop();
      if ((bottomOffset > 0) && ((this.grid.firstPosition > 0) || (firstTop < this.grid.listPadding.top)))
      {
        int offset = bottomOffset;
        if (this.grid.firstPosition == 0)
          offset = Math.min(bottomOffset, this.grid.listPadding.top - firstTop);
        this.grid.offsetChildrenTopAndBottom(offset);
        if (this.grid.firstPosition > 0)
        {
          // Bottom-up, fillUp takes the last item of the row above (firstPosition - 1); top-down,
          // it takes that row's first item (firstPosition - numColumns).
          fillUp(this.grid.firstPosition - (this.grid.stackFromBottom ? 1 : numColumns),
              firstChild.getTop() - verticalSpacing);
          correctEdgeOffset();
        }
      }
    }
  }

  /**
   * When item 0 is shown with space above it and more content lies below, shifts children up by
   * that space, capped when the last item is visible so its bottom stops at the bottom padding,
   * then fills rows exposed below.
   */
  private void correctTopGap(int numColumns, int verticalSpacing, int childCount)
  {
    if ((this.grid.firstPosition == 0) && (childCount > 0))
    {
      int firstTop = this.grid.getChildAt(0).getTop();
      int start = this.grid.listPadding.top;
      int end = this.grid.getBottom() - this.grid.getTop() - this.grid.listPadding.bottom;
      int topOffset = firstTop - start;
      View lastChild = this.grid.getChildAt(childCount - 1);
      int lastBottom = lastChild.getBottom();
      int lastPosition = this.grid.firstPosition + childCount - 1;
      if ((topOffset > 0) && ((lastPosition < this.grid.itemCount - 1) || (lastBottom > end)))
      {
        int offset = topOffset;
        if (lastPosition == this.grid.itemCount - 1)
          offset = Math.min(topOffset, lastBottom - end);
        this.grid.offsetChildrenTopAndBottom(-offset);
        if (lastPosition < this.grid.itemCount - 1)
        {
          // Next row start is lastPosition + 1 top-down, or + numColumns bottom-up, where
          // fillColumn expects the row's last item.
          fillDown(lastPosition + (!this.grid.stackFromBottom ? 1 : numColumns),
              lastChild.getBottom() + verticalSpacing);
          correctEdgeOffset();
        }
      }
    }
  }

  /**
   * Top-down, a non-negative gap between the first child and the top padding (less one spacing
   * when rows exist above) is removed by moving up; for example, first top 30, padding 10 and
   * firstPosition 0 give delta 20. Bottom-up, a non-positive gap below the last child is removed
   * by moving down.
   */
  private void correctEdgeOffset()
  {
    int delta = 0;
    int childCount = this.grid.getChildCount();
    if (childCount > 0)
    {
      int offset;
      if (!this.grid.stackFromBottom)
      {
        offset = this.grid.getChildAt(0).getTop() - this.grid.listPadding.top;
        if (this.grid.firstPosition != 0)
          offset -= this.grid.verticalSpacing;
        if (offset >= 0)
          delta = offset;
      }
      else
      {
        offset = this.grid.getChildAt(childCount - 1).getBottom() - (this.grid.getHeight() - this.grid.listPadding.bottom);
        if (childCount + this.grid.firstPosition < this.grid.itemCount)
          offset += this.grid.verticalSpacing;
        if (offset <= 0)
          delta = offset;
      }
      if (delta != 0)
        this.grid.offsetChildrenTopAndBottom(-delta);
    }
  }

  /**
   * Attaches the child at index where, measures it only if it is new, its selection changed or it
   * requested layout, then places it at left, applying horizontal gravity inside the column.
   */
  private void setupChildView(View child, int position, int top, boolean flowDown, int left,
      boolean selected, boolean recycled, int where)
  {
    boolean isSelected = selected && this.grid.shouldShowSelector();
    boolean selectionChanged = isSelected ^ child.isSelected();
    int touchMode = this.grid.touchMode;
    // Pressed state applies only in touch modes 1 and 2 and only to the motion position.
    boolean isPressed = touchMode > 0 && touchMode < 3 && this.grid.motionPosition == position;
    boolean pressedChanged = isPressed ^ child.isPressed();
    boolean needToMeasure = !recycled || selectionChanged || child.isLayoutRequested();
    ListItemLayoutParams layoutParams = (ListItemLayoutParams) child.getLayoutParams();
    if (layoutParams == null)
      layoutParams = new ListItemLayoutParams(-1, -2, 0);
    layoutParams.viewType = this.grid.getAdapter().getItemViewType(position);
    // A recycled view is re-attached unless forceAdd is set, as onMeasureLayout does for the view
    // it measured; then it is added fresh and the flag is cleared.
    if (recycled && !layoutParams.forceAdd)
    {
      this.grid.attachViewToParent(child, where, layoutParams);
    }
    else
    {
      layoutParams.forceAdd = false;
      this.grid.addViewInLayout(child, where, layoutParams, true);
    }
    if (selectionChanged)
    {
      child.setSelected(isSelected);
      if (isSelected)
        this.grid.requestFocus();
    }
    if (pressedChanged)
      child.setPressed(isPressed);
    if (needToMeasure)
    {
      // Width is exactly columnWidth as filtered by the child's width param; height is
      // unconstrained.
      int childHeightSpec = ViewGroup.getChildMeasureSpec(
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, layoutParams.height);
      child.measure(ViewGroup.getChildMeasureSpec(
          View.MeasureSpec.makeMeasureSpec(this.grid.columnWidth, View.MeasureSpec.EXACTLY), 0, layoutParams.width),
          childHeightSpec);
    }
    else
    {
      this.grid.cleanupLayoutState(child);
    }
    int width = child.getMeasuredWidth();
    int height = child.getMeasuredHeight();
    // Moving up, top is the row's bottom edge, so the child's top is found by subtracting its
    // height.
    if (!flowDown)
      top -= height;
    // horizontal gravity: 1 = center, 5 = right
    switch (this.grid.gravity & 7)
    {
    case 1:
      // For example, columnWidth 100 and width 60 shift the child right by 20.
      left += (this.grid.columnWidth - width) / 2;
      break;
    case 5:
      // With the same numbers the child starts at left + 40.
      left = this.grid.columnWidth + left - width;
      break;
    default:
      break;
    }
    // Newly measured children get a full layout; others keep their size and are only moved by the
    // difference to the new place.
    if (needToMeasure)
    {
      child.layout(left, top, width + left, height + top);
    }
    else
    {
      child.offsetLeftAndRight(left - child.getLeft());
      child.offsetTopAndBottom(top - child.getTop());
    }
    if (this.grid.cachingStarted)
      child.setDrawingCacheEnabled(true);
  }

  /**
   * Adds rows from position downward while the next row would start above the bottom padding edge
   * and items remain; each following row starts one vertical spacing below referenceView. Returns
   * the last selected view seen, or null.
   */
  private View fillDown(int position, int nextTop)
  {
    View selectedView = null;
    int end = this.grid.getBottom() - this.grid.getTop() - this.grid.listPadding.bottom;
    while ((nextTop < end) && (position < this.grid.itemCount))
    {
      View rowSelection = fillColumn(position, nextTop, true);
      if (rowSelection != null)
        selectedView = rowSelection;
      nextTop = this.grid.referenceView.getBottom() + this.grid.verticalSpacing;
      position += this.grid.numColumns;
    }
    return selectedView;
  }

  /**
   * Adds rows upward while their bottom stays below the top padding and position is not negative,
   * setting firstPosition to each row's position. Bottom-up, position is a row's last item, so
   * after the loop firstPosition becomes the topmost row's first item: with 3 columns and a last
   * row ending at 4, position ends at 1 and firstPosition is 2.
   */
  private View fillUp(int position, int nextBottom)
  {
    View selectedView = null;
    int end = this.grid.listPadding.top;
    while ((nextBottom > end) && (position >= 0))
    {
      View rowSelection = fillColumn(position, nextBottom, false);
      if (rowSelection != null)
        selectedView = rowSelection;
      nextBottom = this.grid.referenceView.getTop() - this.grid.verticalSpacing;
      this.grid.firstPosition = position;
      position -= this.grid.numColumns;
    }
    if (this.grid.stackFromBottom)
    {
      this.grid.firstPosition = Math.max(0, position + 1);
    }
    return selectedView;
  }

  /**
   * Answers from where childIndex lies in its row: depending on the direction, it checks the row
   * start, the row end, or whether the row is the first or last among the children. Unknown
   * directions throw.
   */
  @Override
  protected final boolean canMoveFocus(int childIndex, int direction) {
    boolean result = true;
    int childCount = this.grid.getChildCount();
    int invertedIndex = childCount - 1 - childIndex;
    int rowStart;
    int rowEnd;
    if (!this.grid.stackFromBottom)
    {
      // Top-down, rows align from child 0; for example, 8 children, 3 columns and childIndex 4
      // give rowStart 3 and rowEnd 5.
      rowStart = childIndex - childIndex % this.grid.numColumns;
      rowEnd = Math.min(rowStart + this.grid.numColumns - 1, childCount);
    }
    else
    {
      // Bottom-up, rows align from the last child, so any partial row comes first; with the same
      // numbers, inverted index 3 gives rowEnd 4 and rowStart 2.
      rowEnd = childCount - 1 - (invertedIndex - invertedIndex % this.grid.numColumns);
      rowStart = Math.max(0, rowEnd - this.grid.numColumns + 1);
    }
    switch (direction)
    {
    case View.FOCUS_BACKWARD:
      if (childIndex != rowEnd || rowEnd != childCount - 1)
        result = false;
      break;
    case View.FOCUS_FORWARD:
      if (childIndex != rowStart || rowStart != 0)
        result = false;
      break;
    case View.FOCUS_LEFT:
      if (childIndex != rowEnd)
        result = false;
      break;
    case View.FOCUS_UP:
      if (rowEnd != childCount - 1)
        result = false;
      break;
    case View.FOCUS_RIGHT:
      if (childIndex != rowStart)
        result = false;
      break;
    case View.FOCUS_DOWN:
      if (rowStart != 0)
        result = false;
      break;
    default:
      throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT, FOCUS_FORWARD, FOCUS_BACKWARD}");
    }
    return result;
  }

  @Override
  protected final void onFillRequest(boolean down)
  {
    int numColumns = this.grid.numColumns;
    int verticalSpacing = this.grid.verticalSpacing;
    int childCount = this.grid.getChildCount();
    if (down)
    {
      // Starts one spacing below the last child, or at the top padding when there are no children.
      int startOffset = childCount > 0
          ? this.grid.getChildAt(childCount - 1).getBottom() + verticalSpacing
          : this.grid.getListPaddingTop();
      int position = childCount + this.grid.firstPosition;
      // Bottom-up, fillDown is given the new row's last item, numColumns - 1 past the first
      // unshown item.
      fillDown(this.grid.stackFromBottom ? position + (numColumns - 1) : position, startOffset);
      correctBottomGap(numColumns, verticalSpacing, this.grid.getChildCount());
    }
    else
    {
      int startOffset = childCount > 0
          ? this.grid.getChildAt(0).getTop() - verticalSpacing
          : this.grid.getHeight() - this.grid.getListPaddingBottom();
      int position = this.grid.firstPosition;
      // Steps back to the row above: a whole row top-down gives its first item, and one item
      // bottom-up gives its last item.
      if (!this.grid.stackFromBottom)
        position -= numColumns;
      else
        position--;
      fillUp(position, startOffset);
      correctTopGap(numColumns, verticalSpacing, this.grid.getChildCount());
    }
  }

  /**
   * Derives the column count, column width and spacing from the requested values and stretch mode,
   * counts items, measures item 0 as the height of one row, and sets the measured size.
   */
  @Override
  protected final void onMeasureLayout(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    if (widthMode == View.MeasureSpec.UNSPECIFIED)
    {
      // Without a width limit the grid asks for one column plus padding and the vertical
      // scrollbar.
      widthSize = (this.grid.columnWidth > 0
          ? this.grid.columnWidth + this.grid.listPadding.left + this.grid.listPadding.right
          : this.grid.listPadding.left + this.grid.listPadding.right)
          + this.grid.getVerticalScrollbarWidth();
    }
    int childWidth = widthSize - this.grid.listPadding.left - this.grid.listPadding.right;
    int requestedHorizontalSpacing = this.grid.requestedHorizontalSpacing;
    int stretchMode = this.grid.stretchMode;
    int requestedColumnWidth = this.grid.requestedColumnWidth;
    this.grid.verticalSpacing = this.grid.requestedVerticalSpacing;
    if (this.grid.requestedNumColumns == -1)
    {
      // Fits as many columns as possible, with one spacing per column after the first: width 330,
      // column 100 and spacing 10 give 340 / 110 = 3.
      if (requestedColumnWidth > 0)
        this.grid.numColumns = (childWidth + requestedHorizontalSpacing) / (requestedColumnWidth + requestedHorizontalSpacing);
      else
        this.grid.numColumns = 2;
    }
    else
    {
      this.grid.numColumns = this.grid.requestedNumColumns;
    }
    // Forces at least one column, so the divisions by numColumns below never divide by zero.
    if (this.grid.numColumns <= 0)
      this.grid.numColumns = 1;
    // Mode 0 keeps the requested sizes; 1 spreads leftover width into the gaps between columns; 2
    // spreads it into column width; 3 spreads it into numColumns + 1 gaps that include both outer
    // edges.
    switch (stretchMode)
    {
    case 0:
      this.grid.columnWidth = requestedColumnWidth;
      this.grid.horizontalSpacing = requestedHorizontalSpacing;
      break;
    case 1:
    {
      // For example, width 330, 3 columns of 100 and spacing 10 leave 10, so spacing becomes 10 /
      // 2 + 10 = 15.
      int spaceLeftOver = childWidth - this.grid.numColumns * requestedColumnWidth
          - (this.grid.numColumns - 1) * requestedHorizontalSpacing;
      this.grid.columnWidth = requestedColumnWidth;
      if (this.grid.numColumns > 1)
        this.grid.horizontalSpacing = spaceLeftOver / (this.grid.numColumns - 1) + requestedHorizontalSpacing;
      else
        this.grid.horizontalSpacing = spaceLeftOver + requestedHorizontalSpacing;
      break;
    }
    case 2:
    {
      int spaceLeftOver = childWidth - this.grid.numColumns * requestedColumnWidth
          - (this.grid.numColumns - 1) * requestedHorizontalSpacing;
      // With the same numbers, columnWidth becomes 10 / 3 + 100 = 103, and the integer remainder
      // stays unused.
      this.grid.columnWidth = spaceLeftOver / this.grid.numColumns + requestedColumnWidth;
      this.grid.horizontalSpacing = requestedHorizontalSpacing;
      break;
    }
    case 3:
    {
      int spaceLeftOver = childWidth - this.grid.numColumns * requestedColumnWidth
          - (this.grid.numColumns + 1) * requestedHorizontalSpacing;
      this.grid.columnWidth = requestedColumnWidth;
      if (this.grid.numColumns > 1)
        this.grid.horizontalSpacing = spaceLeftOver / (this.grid.numColumns + 1) + requestedHorizontalSpacing;
      else
        this.grid.horizontalSpacing = (spaceLeftOver + (requestedHorizontalSpacing << 1)) / 2;
      break;
    }
    default:
      break;
    }
    this.grid.itemCount = this.grid.getAdapter() == null ? 0 : this.grid.getAdapter().getCount();
    int count = this.grid.itemCount;
    int childHeight;
    if (count > 0)
    {
      // Only item 0 is measured, and its height stands for every row; it is marked forceAdd and,
      // for a non-negative view type, is put in scrap so setupChildView adds it fresh.
      View child = this.grid.obtainView(0, this.grid.isScrap);
      ListItemLayoutParams layoutParams = (ListItemLayoutParams) child.getLayoutParams();
      if (layoutParams == null)
      {
        layoutParams = new ListItemLayoutParams(-1, -2, 0);
        child.setLayoutParams(layoutParams);
      }
      layoutParams.viewType = this.grid.getAdapter().getItemViewType(0);
      layoutParams.forceAdd = true;
      int childHeightSpec = TwoWayGridView.getChildMeasureSpec(
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, layoutParams.height);
      child.measure(TwoWayGridView.getChildMeasureSpec(
          View.MeasureSpec.makeMeasureSpec(this.grid.columnWidth, View.MeasureSpec.EXACTLY), 0, layoutParams.width),
          childHeightSpec);
      childHeight = child.getMeasuredHeight();
      if (layoutParams.viewType >= 0)
        this.grid.recycler.addScrapView(child);
    }
    else
    {
      childHeight = 0;
    }
    if (heightMode == View.MeasureSpec.UNSPECIFIED)
    {
      // An unbounded height asks for one row plus padding and two fading edges.
      heightSize = this.grid.listPadding.top + this.grid.listPadding.bottom + childHeight
          + (this.grid.getVerticalFadingEdgeLength() << 1);
    }
    if (heightMode == View.MeasureSpec.AT_MOST)
    {
      // Adds rows one at a time with spacing between them; once the total reaches the limit,
      // heightSize stays at that limit, and only if every row fits is the smaller total used. For
      // example, limit 500 with rows of 120 and spacing 10 reaches 520 on the fourth row and keeps
      // 500.
      int ourSize = this.grid.listPadding.top + this.grid.listPadding.bottom;
      int numColumns = this.grid.numColumns;
      int i = 0;
      while (true)
      {
        if (i >= count)
        {
          heightSize = ourSize;
          break;
        }
        ourSize += childHeight;
        if (i + numColumns < count)
          ourSize += this.grid.verticalSpacing;
        // stop once the rows no longer fit into the available height
        if (ourSize >= heightSize)
          break;
        i += numColumns;
      }
    }
    this.grid.setListMeasuredDimension(widthSize, heightSize);
    this.grid.widthMeasureSpec = widthMeasureSpec;
  }

  @Override
  protected final void onPositionChanged(int position)
  {
    // Records the new selection position first, so the following layout pass places and selects
    // it.
    this.grid.setNextSelectedPositionInt(position);
    this.grid.layoutChildren();
  }
}
