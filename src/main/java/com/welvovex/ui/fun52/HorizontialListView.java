/*
 * Keeps as children only the adapter views that overlap the visible width, and recycles the views
 * that scroll out through a queue that is handed back to getView. Every scroll, fling step,
 * selection or data change ends in a layout pass. onLayout works out the shift dx between the
 * offset it laid out last (currentX) and the wanted one (scrollOffset), drops the children that
 * leave, adds new ones at either edge and places them side by side. scrollOffset is shared with
 * the gesture callbacks, so onLayout, initView, reset and handleFling take the view's lock.
 */
package com.welvovex.ui.fun52;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that lays its items out in one row and scrolls sideways. Touches go through a
 * GestureDetector (HorizontalListGestureListener), flings through a Scroller, and adapter changes
 * through HorizontalListDataObserver.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    /** Adapter position of the view just left of the first child; -1 at the start. */
    int firstPosition = -1;
    /**
     * Adapter position of the next view to add on the right, one past the last child; it drops by
     * one each time a right-hand child is removed.
     */
    private int lastPosition = 0;
    /**
     * The scroll offset the last onLayout laid out; its gap to scrollOffset is the shift applied
     * next.
     */
    private int currentX;
    /** The x offset the next layout scrolls to; written by the gesture listener under this lock. */
    int scrollOffset;
    /**
     * Largest allowed scroll offset; it stays unbounded until fillListRight adds the adapter's
     * last item and can measure the full content width.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left x of the first child, zero or negative; it grows by a child's width when that child
     * leaves on the left and shrinks when one is added there.
     */
    private int displayOffset = 0;
    private int selectedPosition = -1;
    private boolean selectionPending = false;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Views removed from either edge, passed back to adapter.getView as convertView; poll() gives
     * null when the queue is empty, so the adapter then builds a fresh view.
     */
    private Queue<View> removedViews = new LinkedList<View>();
    AdapterView.OnItemSelectedListener onItemSelectedListener;
    AdapterView.OnItemClickListener onItemClickListener;
    private boolean dataChanged = false;
    private DataSetObserver dataObserver = new HorizontalListDataObserver(this);

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The constructor and reset() both come through here; the Scroller and GestureDetector are
     * replaced too, so any running fling is dropped.
     */
    private synchronized void initView() {
        firstPosition = -1;
        lastPosition = 0;
        displayOffset = 0;
        currentX = 0;
        scrollOffset = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new HorizontalListGestureListener(this));
    }

    void setDataChanged(boolean changed) {
        dataChanged = changed;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        if (selectedPosition < 0) {
            return null;
        }
        // Children start at adapter position firstPosition + 1, so firstPosition 2 with selection
        // 5 gives child 2; getChildAt returns null when that item isn't laid out.
        return getChildAt(selectedPosition - (firstPosition + 1));
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        adapter.registerDataSetObserver(dataObserver);
        reset();
    }

    public void setListAdapter(ListAdapter listAdapter) {
        setAdapter(listAdapter);
    }

    synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * Scrolls so that the item at position is the first one shown; applied on the next layout,
     * once the item width is known.
     */
    @Override
    public void setSelection(int position) {
        selectedPosition = position;
        selectionPending = true;
        requestLayout();
    }

    /**
     * viewPos -1 appends at the right end and 0 inserts at the left. Children without params get
     * wrap-content width and full height, and each is measured at most as large as this view.
     */
    private void addAndMeasureChild(View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // A data change rebuilds from position 0 but keeps the place: currentX goes back to 0 and
        // scrollOffset takes the old value, so dx becomes its negation. With an old offset of 300
        // and a width of 480, items are added until their edges pass 780, then laid out from x
        // -300.
        if (dataChanged) {
            int oldCurrentX = currentX;
            initView();
            removeAllViewsInLayout();
            scrollOffset = oldCurrentX;
            dataChanged = false;
        }
        // Every item is taken to be as wide as item 0, so selection 3 with item 0 measuring 120
        // gives scrollOffset 360; a negative selection scrolls to 0.
        if (selectionPending && adapter.getCount() > 0) {
            View first = adapter.getView(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            scrollOffset = Math.max(0, selectedPosition) * first.getMeasuredWidth();
            selectionPending = false;
        }
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
        }
        // Clamping at 0 or maxX also stops the fling, so it can't push past either end.
        if (scrollOffset <= 0) {
            scrollOffset = 0;
            scroller.forceFinished(true);
        }
        if (scrollOffset >= maxX) {
            scrollOffset = maxX;
            scroller.forceFinished(true);
        }
        // dx is how far the children move: going from currentX 100 to 140 gives dx -40 and shifts
        // everything left by 40. Removal runs before filling, so the views it recycles are
        // available to the fill.
        int dx = currentX - scrollOffset;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = scrollOffset;
        // While the Scroller still runs, a HorizontalListLayoutRunnable is posted for a later
        // pass.
        if (!scroller.isFinished()) {
            post(new HorizontalListLayoutRunnable(this));
        }
    }

    private void fillList(int dx) {
        // The edges are read before the shift, in the old layout's coordinates, which is why each
        // fill adds dx; with no children both edges start at 0.
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        while (rightEdge + dx < getWidth() && lastPosition < adapter.getCount()) {
            View child = adapter.getView(lastPosition, removedViews.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // The last item fixes maxX as the absolute content width minus the view width:
            // currentX 0, a right edge of 1000 and a width of 480 give 520, and shorter content
            // gives 0.
            if (lastPosition == adapter.getCount() - 1) {
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            lastPosition++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // firstPosition >= 0 stops the fill at adapter item 0; each added view moves displayOffset
        // left by its width, so positionItems starts further left.
        while (leftEdge + dx > 0 && firstPosition >= 0) {
            View child = adapter.getView(firstPosition, removedViews.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            firstPosition--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A child leaves once it lies entirely outside the view after the shift; an edge exactly
        // on 0 or on the width counts as outside.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            firstPosition++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            lastPosition--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // Children are laid out from displayOffset, each starting where the previous one ends,
            // with the top at 0 and their measured heights.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the touch first, and the gesture detector always gets it too; the event
        // counts as handled if either one handles it.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    boolean handleFling(float velocityX) {
        synchronized (this) {
            // The velocity is negated because a leftward swipe has a negative velocityX but must
            // raise the offset. The fling is bounded to 0..maxX and starts under the lock that
            // onLayout also takes.
            scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean handleDown() {
        // A touch-down stops a running fling at once.
        scroller.forceFinished(true);
        return true;
    }
}
