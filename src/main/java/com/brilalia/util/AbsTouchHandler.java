/*
 * Handles touch-mode changes and fling starts for a TwoWayAbsListView, and leaves the touch and
 * scroll-detection logic to subclasses. It works by reading and writing the list view's
 * package-visible fields, such as touchMode, lastTouchMode and cachingStarted. enableDrawingCache
 * turns on the children's drawing caches, and postClearDrawingCache queues a DrawingCacheClearer
 * that turns them off again.
 */
package com.brilalia.util;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base Touch handler.
 * 
 */
abstract class AbsTouchHandler {

	protected FlingRunner pendingCheck;
	int flingVelocity;

	/** The listView attached with. */
	final TwoWayAbsListView listView;
	
	/** Constructor. */
	AbsTouchHandler(TwoWayAbsListView listView) {
		this.listView = listView;
	}

	/**
	 * Abstract touch handler event callbacks.
	 */
	public abstract boolean onTouchEvent(MotionEvent ev);

	public abstract boolean onInterceptTouchEvent(MotionEvent ev);

	/** Generic TouchMode changed callback.*/
	public final void onTouchModeChanged(boolean isInTouchMode) {
		// 0 while in touch mode, 1 otherwise
		final int touchMode = listView.isInTouchMode() ? 0 : 1;
		// The parameter decides this branch, while touchMode above is read from the view itself.
		if (!isInTouchMode) {
			listView.setChildrenDrawingCacheEnabled(false);
            if (pendingCheck != null) {
            	listView.removeCallbacks(pendingCheck);
            	pendingCheck.cancelFling();
            	if (listView.getScrollY() != 0) {
            	    listView.scrollTo(listView.getScrollX(), 0);
            	    listView.invalidate();
            	}
            }
            if (touchMode == 1) {
            	// Keeps the current selection in resurrectToPosition when the view itself reports
            	// non-touch mode.
            	listView.resurrectToPosition = listView.selectedPosition;
            }
        } else if (touchMode != listView.lastTouchMode && listView.lastTouchMode != -1) {
        	// A lastTouchMode of -1 skips this branch, so the first call only records the mode
        	// below.
        	if (touchMode == 1) {
        		startScrollDetection();
        	} else {
            	listView.hideSelector();
                listView.layoutMode = 0;
                listView.layoutChildren();
        	}
        }
		listView.lastTouchMode = touchMode;
	}

	/** Start fling if velocity large enough. */
	public final boolean startFling(int velocity) {
        // The magnitude is compared, so both directions can fling: with minimumVelocity 500, a
        // velocity of -900 starts one, while exactly 500 returns false.
        if (Math.abs(velocity) > listView.minimumVelocity) {
            enableDrawingCache();
            
            listView.touchMode = 3;
        	flingVelocity = velocity;

            final Handler handler = listView.getHandler();
            // getHandler can return null when the view is not attached, and then the long-press
            // removal is skipped.
            if (handler != null) {
            	handler.removeCallbacks(listView.pendingCheckForLongPress);
            }
            listView.setPressed(false);
            // Children are indexed from the first visible position, so motionPosition 12 with
            // firstPosition 10 gives child 2.
            final View motionView = listView.getChildAt(listView.motionPosition - listView.firstPosition);
            if (motionView != null) {
                motionView.setPressed(false);
            }
            setScrollState(1);
            // Disallow parent's touch interception
            listView.requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
	}

	/** Start scroll detection. */
	abstract boolean startScrollDetection();

	/** Enables drawable cache. */
	protected final void enableDrawingCache() {
		// cachingStarted stops this from running twice per scroll, and DrawingCacheClearer resets
		// it.
		if (listView.scrollingCacheEnabled && !listView.cachingStarted) {
            listView.setChildrenDrawnWithCacheEnabled(true);
            listView.setChildrenDrawingCacheEnabled(true);
            listView.cachingStarted = true;
        }
	}
	
	/** Sets scroll state. */
	final void setScrollState(int newState) {
        // lastScrollState changes, and the listener is told, only while a scroll listener is set.
        if (newState != listView.lastScrollState && 
        		listView.onScrollListener != null) {
            listView.lastScrollState = newState;
            listView.onScrollListener.onScrollStateChanged(listView, newState);
        }
    }

	/** Restarts when visible. */
	public final void restartIfVisible(boolean restart) {
		if (restart) {
			listView.hideSelector();
            if (listView.getHeight() > 0 && listView.getChildCount() > 0) {
                listView.layoutChildren();
            }
        }
	}
	
    /** Post to clear the drawing cache. */
    protected final void postClearDrawingCache() {
    	// One clearer is created on first use and reused for every later post.
    	if (listView.clearScrollingCache == null) {
    		listView.clearScrollingCache = new DrawingCacheClearer(this);
        }
        listView.post(listView.clearScrollingCache);
	}
}
