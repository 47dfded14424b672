/*
 * Passes a click to the home activity's openAppScreen with code 16 and the activity's messageId as
 * read at click time.
 */
package com.welvovex.ui.fun52;

import android.view.View;

final class HomeOptionAction16Listener implements View.OnClickListener {
    private HomeOption52Fun activity;

    HomeOptionAction16Listener(HomeOption52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openAppScreen(16, activity.messageId);
    }
}
