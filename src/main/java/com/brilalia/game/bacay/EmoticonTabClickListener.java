/*
 * Switches the option menu to its emoticon tab when that tab button is tapped.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class EmoticonTabClickListener extends BaseClickListener {
    private OptionMenuDialog panel;

    EmoticonTabClickListener(OptionMenuDialog config) {
        panel = config;
    }

    @Override
    public final void handleClick(View view) {
        // showEmoticonTab also clears both bet modes, so a later confirmBet sends nothing.
        panel.showEmoticonTab();
    }
}
