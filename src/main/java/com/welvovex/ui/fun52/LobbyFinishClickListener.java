/*
 * Finishes the lobby activity from handleClick, the BaseClickListener hook that this class
 * overrides.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class LobbyFinishClickListener extends BaseClickListener {
    private Lobby52Fun activity;

    LobbyFinishClickListener(Lobby52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View v) {
        activity.finish();
    }
}
