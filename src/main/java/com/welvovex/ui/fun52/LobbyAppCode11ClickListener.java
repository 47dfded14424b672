/*
 * Starts SpecialFragmentActivity with the int extra "appcode" set to 11. It uses the lobby's
 * current pendingCode as the request code, so the result comes back to the lobby's
 * onActivityResult.
 */
package com.welvovex.ui.fun52;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;

final class LobbyAppCode11ClickListener implements View.OnClickListener {
    private Lobby52Fun activity;

    LobbyAppCode11ClickListener(Lobby52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, SpecialFragmentActivity.class);
        i.putExtra("appcode", 11);
        activity.startActivityForResult(i, activity.pendingCode);
    }
}
