/*
 * Consumes every long click by returning true, so no long-press action follows; the activity
 * argument is unused.
 */
package com.welvovex.ui.fun52;

import android.view.View;

final class NoOpLongClickListener
implements View.OnLongClickListener {
    NoOpLongClickListener(HomeOption52Fun homeOption52Fun) {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
