/*
 * Handles the slot 0 button: it sends the seat's bd event, then restores the default background,
 * hides every betting control and resets the slider.
 */
package com.welvovex.game.betting;

import android.view.View;

final class CancelClickListener
implements View.OnClickListener {
    private BetPanel panel;

    CancelClickListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.table.controller.mySeat.sendBdEvent();
        this.panel.mainButton.setBackgroundResource(BetPanel.getButtonBackground());
        this.panel.hideAll();
        this.panel.betManager.reset();
    }
}
