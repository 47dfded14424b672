/*
 * Opens YanivPreferencesScreen from the lobby with the boolean extra "ingame" set to false. It
 * uses plain startActivity, so no result comes back to the lobby.
 */
package com.welvovex.ui.fun52;

import android.content.Intent;
import android.view.View;

import com.welvovex.ui.langquat.YanivPreferencesScreen;

final class LobbyPreferencesClickListener implements View.OnClickListener {
    private Lobby52Fun activity;

    LobbyPreferencesClickListener(Lobby52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, YanivPreferencesScreen.class);
        i.putExtra("ingame", false);
        activity.startActivity(i);
    }
}
