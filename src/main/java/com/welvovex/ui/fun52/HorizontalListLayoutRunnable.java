/*
 * Calls requestLayout on the list when run, so code can post this runnable to ask for a later
 * layout pass.
 */
package com.welvovex.ui.fun52;

final class HorizontalListLayoutRunnable implements Runnable {
    private HorizontialListView listView;

    HorizontalListLayoutRunnable(HorizontialListView listView){
        this.listView = listView;
    }

    @Override
    public final void run() {
        listView.requestLayout();
    }
}
