/*
 * Turns gestures on the horizontal list into list actions. Down and fling go to the list, which
 * decides the return value. A scroll adjusts scrollOffset and requests a layout. A confirmed
 * single tap is hit-tested against the visible children and reported to the item click and item
 * selected listeners.
 */
package com.welvovex.ui.fun52;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    private HorizontialListView listView;

    HorizontalListGestureListener(HorizontialListView listView) {
        this.listView = listView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return listView.handleDown();
    }
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.handleFling(velocityX);
    }
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (listView) {
            // GestureDetector's distanceX is the previous x minus the current x, so dragging left
            // makes it positive and grows the offset. The cast drops the fraction: 3.7 adds 3 and
            // -3.7 adds -3.
            listView.scrollOffset += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        Rect viewRect = new Rect();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            viewRect.set(left, top, right, bottom);
            if (viewRect.contains((int) event.getX(), (int) event.getY())) {
                if (listView.onItemClickListener != null) {
                    // Adapter position is firstPosition + 1 + i. For example, with firstPosition
                    // -1 a tap on child 0 reports position 0 and that position's item id.
                    listView.onItemClickListener.onItemClick(listView, child,
                            listView.firstPosition + 1 + i,
                            listView.adapter.getItemId(listView.firstPosition + 1 + i));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child,
                            listView.firstPosition + 1 + i,
                            listView.adapter.getItemId(listView.firstPosition + 1 + i));
                }
                // Only the first child containing the point is reported. A tap outside every child
                // reports nothing but still returns true.
                break;
            }
        }
        return true;
    }
}
