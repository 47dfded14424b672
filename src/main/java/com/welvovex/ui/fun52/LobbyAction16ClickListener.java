/*
 * Passes a click to the lobby's openAppScreen with code 16 and the lobby's pendingCode as read at
 * click time.
 */
package com.welvovex.ui.fun52;

import android.view.View;

final class LobbyAction16ClickListener implements View.OnClickListener {
    private Lobby52Fun activity;

    LobbyAction16ClickListener(Lobby52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openAppScreen(16, activity.pendingCode);
    }
}
