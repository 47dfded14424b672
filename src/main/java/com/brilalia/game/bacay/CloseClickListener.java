/*
 * Dismisses the option menu when its close icon is tapped.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseClickListener extends BaseClickListener {
    private OptionMenuDialog panel;

    CloseClickListener(OptionMenuDialog config) {
        panel = config;
    }

    @Override
    public final void handleClick(View view) {
        // pauseDialog is the Dialog that the OptionMenuDialog constructor created and showed.
        panel.table.pauseDialog.dismiss();
    }
}
