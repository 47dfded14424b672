/*
 * Opens the bienGioi tab of the option menu, showing the betting panel unless the target player is
 * already in the table manager's pendingPlayers set.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class BienGioiTabClickListener extends BaseClickListener {
    private OptionMenuDialog panel;

    BienGioiTabClickListener(OptionMenuDialog config) {
        panel = config;
    }

    @Override
    public final void handleClick(View view) {
        // Being in pendingPlayers means a bienGioi bet already exists for this player, so the tab
        // shows the message panel instead.
        if (BacayTableManager.getInstance().pendingPlayers.contains(panel.username)) {
            panel.showBienGioiTab(false);
        } else
            panel.showBienGioiTab(true);
    }
}
