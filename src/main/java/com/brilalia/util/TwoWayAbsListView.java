/*
 * Holds the shared state of an adapter view that scrolls in one orientation, and turns adapter,
 * selection and restore changes into layout requests. Each layout pass detaches every child and
 * calls the subclass's fillGap to rebuild the list from firstPosition. Subclasses supply the fill
 * and position-finding methods, which work on the package-private fields directly. Saved state
 * carries only firstPosition and selectedPosition through a SavedState parcel.
 */
package com.brilalia.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Base of TwoWayGridView: an adapter view that scrolls in one orientation and keeps the shared
 * list state (positions, padding, selection, touch and scrolling-cache state) its layout
 * algorithms and touch handlers work on.
 */
public abstract class TwoWayAbsListView extends AdapterView<Adapter> {
	/**
	 * Starts as vertical; nothing shown here switches it.
	 */
	boolean vertical = true;
	boolean stackFromBottom;
	boolean inLayout;
	boolean dataChanged;
	boolean cachingStarted;
	boolean scrollingCacheEnabled = true;
	int firstPosition;
	int itemCount;
	int numColumns;
	/**
	 * -1 means no selection: getSelectedView then returns null, and hideSelector writes -1 back.
	 */
	int selectedPosition = -1;
	int pendingPosition = -1;
	int resurrectToPosition = -1;
	int layoutMode;
	/**
	 * -1 is the idle value that FlingOwner.clearTouchEvents writes; touchModeDrawsInPressedState
	 * treats only 1 and 2 as pressed.
	 */
	int touchMode = -1;
	int lastTouchMode = -1;
	/**
	 * FlingOwner.setScrollState compares against this and updates it only when a listener is set,
	 * so listeners hear each change once.
	 */
	int lastScrollState;
	int motionPosition;
	int activePointerId = -1;
	int minimumVelocity;
	int widthMeasureSpec;
	int requestedNumColumns = -1;
	int requestedColumnWidth;
	int requestedHorizontalSpacing;
	int requestedVerticalSpacing;
	/**
	 * Refilled from the view's padding on every onMeasure; the list padding getters read it.
	 */
	final Rect listPadding = new Rect();
	/**
	 * One-element out-parameter passed to obtainView, which sets slot 0 to tell the caller whether
	 * the child came from scrap.
	 */
	final boolean[] isScrap = new boolean[1];
	/**
	 * Bound to this list; recycleChildren empties its scrap.
	 */
	final RecycleBin recycler = new RecycleBin(this);
	View referenceView;
	View referenceViewInSelectedRow;
	Runnable pendingCheckForLongPress;
	Runnable clearScrollingCache;
	OnScrollListener onScrollListener;
	private Adapter adapter;

	public TwoWayAbsListView(Context context) {
		super(context);
	}

	public TwoWayAbsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	abstract void fillGap(boolean down);

	abstract int findClosestPosition(int hint);

	abstract int findMotionColumn(int x);

	abstract int findMotionRow(int y);

	abstract void notifyPositionChanged(int direction);

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		// A null adapter counts as zero items, so layout has nothing to fill.
		itemCount = adapter == null ? 0 : adapter.getCount();
		dataChanged = true;
		// New data always lays out from the first item, whatever was scrolled before.
		firstPosition = 0;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		if (selectedPosition < 0) {
			return null;
		}
		// Positions map to child indexes by subtracting firstPosition: selection 12 with
		// firstPosition 10 gives child 2. ViewGroup.getChildAt returns null when that index is
		// outside the children.
		return getChildAt(selectedPosition - firstPosition);
	}

	@Override
	public void setSelection(int position) {
		// Only records the position; the view changes on the layout pass requested next.
		setNextSelectedPositionInt(position);
		requestLayout();
	}

	final void setNextSelectedPositionInt(int position) {
		selectedPosition = position;
	}

	final void refreshLayout() {
		requestLayout();
		invalidate();
	}

	/**
	 * Drops the laid-out children and fills the list again from firstPosition.
	 */
	protected void layoutChildren() {
		// Detaching first means fillGap starts from an empty parent and adds rows downward from
		// firstPosition.
		detachAllViewsFromParent();
		fillGap(true);
		// Cleared after the fill, so fillGap still sees the changed flag during this pass.
		dataChanged = false;
	}

	final void recycleChildren() {
		recycler.clearScrap();
	}

	final View obtainView(int position, boolean[] isScrap) {
		isScrap[0] = false;
		// A null convertView is always passed, so the adapter builds each child fresh, and slot 0
		// reports no scrap.
		return adapter.getView(position, null, this);
	}

	final boolean shouldShowSelector() {
		// The selector shows while focused outside touch mode, or whenever touch is in a pressed
		// state.
		return (hasFocus() && !isInTouchMode()) || touchModeDrawsInPressedState();
	}

	final boolean touchModeDrawsInPressedState() {
		return touchMode == 1 || touchMode == 2;
	}

	final void hideSelector() {
		selectedPosition = -1;
		invalidate();
	}

	public final int getListPaddingTop() {
		return listPadding.top;
	}

	public final int getListPaddingBottom() {
		return listPadding.bottom;
	}

	final void setListMeasuredDimension(int width, int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Padding is read before super.onMeasure so that measurement sees the current values.
		listPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// inLayout is true only while layoutChildren runs.
		inLayout = true;
		layoutChildren();
		inLayout = false;
	}

	@Override
	protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
		super.attachViewToParent(child, index, params);
	}

	@Override
	protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params,
			boolean preventRequestLayout) {
		return super.addViewInLayout(child, index, params, preventRequestLayout);
	}

	@Override
	protected void cleanupLayoutState(View child) {
		super.cleanupLayoutState(child);
	}

	@Override
	protected void removeDetachedView(View child, boolean animate) {
		super.removeDetachedView(child, animate);
	}

	@Override
	protected void setChildrenDrawingCacheEnabled(boolean enabled) {
		super.setChildrenDrawingCacheEnabled(enabled);
	}

	@Override
	protected void setChildrenDrawnWithCacheEnabled(boolean enabled) {
		super.setChildrenDrawnWithCacheEnabled(enabled);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		// Only these two ints go into the parcel; the adapter and other state must be set again.
		state.firstPosition = firstPosition;
		state.selectedPosition = selectedPosition;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Expects the SavedState this class's onSaveInstanceState produced; any other Parcelable
		// fails the cast.
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		firstPosition = saved.firstPosition;
		selectedPosition = saved.selectedPosition;
		requestLayout();
	}

	/**
	 * Told when the list's scroll state changes.
	 */
	interface OnScrollListener {
		void onScrollStateChanged(TwoWayAbsListView view, int scrollState);
	}

	/**
	 * The scroll position kept across a configuration change.
	 */
	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		int firstPosition;
		int selectedPosition;

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads firstPosition and then selectedPosition, the order writeToParcel writes them;
		 * changing one order without the other would swap the two values.
		 */
		SavedState(Parcel in) {
			super(in);
			firstPosition = in.readInt();
			selectedPosition = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(firstPosition);
			out.writeInt(selectedPosition);
		}
	}
}
