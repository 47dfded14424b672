/*
 * Opens the keCua tab of the option menu, showing the betting panel unless the target player is
 * already in the table manager's readyPlayers set.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class KeCuaTabClickListener extends BaseClickListener {
    private OptionMenuDialog panel;

    KeCuaTabClickListener(OptionMenuDialog config) {
        panel = config;
    }

    @Override
    public final void handleClick(View view) {
        // Being in readyPlayers means a keCua bet already exists for this player, so the tab shows
        // the message panel instead.
        if (BacayTableManager.getInstance().readyPlayers.contains(panel.username)) {
            panel.showKeCuaTab(false);
        } else
            panel.showKeCuaTab(true);
    }
}
