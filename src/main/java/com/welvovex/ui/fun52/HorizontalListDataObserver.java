/*
 * Keeps the horizontal list in step with its adapter. A data change sets the list's data-changed
 * flag, while an invalidation calls the list's reset. Both cases then redraw the list and request
 * a new layout.
 */
package com.welvovex.ui.fun52;

import android.database.DataSetObserver;

final class HorizontalListDataObserver extends DataSetObserver {
    private HorizontialListView listView;

    HorizontalListDataObserver(HorizontialListView listView){
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        // This is the same monitor that the gesture listener holds while it changes scrollOffset.
        synchronized (listView) {
            listView.setDataChanged(true);
        }
        listView.invalidate();
        listView.requestLayout();
    }
    @Override
    public final void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
