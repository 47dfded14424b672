/*
 * Opens SpecialFragmentActivity with appcode 12 for a result keyed by the lobby's pendingCode. It
 * does this only when the game manager's username is not "1" (case ignored); for that username the
 * click does nothing.
 */
package com.welvovex.ui.fun52;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.zenvevan.GameManager;

final class LobbyNonVipAppCode12AltListener implements View.OnClickListener {
    private Lobby52Fun activity;

    LobbyNonVipAppCode12AltListener(Lobby52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!GameManager.getInstance().getUsername().equalsIgnoreCase("1")) {
            Intent i = new Intent(activity, SpecialFragmentActivity.class);
            i.putExtra("appcode", 12);
            activity.startActivityForResult(i, activity.pendingCode);
        }
    }
}
