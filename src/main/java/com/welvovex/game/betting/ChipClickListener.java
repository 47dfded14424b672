/*
 * Handles a chip tap by going straight to the confirm state: it sets callMode to 1 and gives the
 * main button its confirm text and background, so the next main-button press takes the mode 1 path
 * in ActionClickListener. The chip index picks a multiple of controller.bet (2, 5, 20 or 50),
 * which is passed to the slider as a float; with a bet of 100, chip 2 passes 2000.0.
 */
package com.welvovex.game.betting;

import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ChipClickListener
implements View.OnClickListener {
    private BetPanel panel;
    private final int index;

    ChipClickListener(BetPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.panel.table.callMode = 1;
        this.panel.mainButton.setBackgroundResource(BetPanel.getFlipBackground());
        this.panel.mainButton.setText(this.panel.table.controller.activity.getString(R.string.c3_poker_txt_xacnhan));
        switch (this.index) {
            case 0: {
                this.panel.betManager.updateFromY((float) (this.panel.table.controller.bet << 1));
                break;
            }
            case 1: {
                this.panel.betManager.updateFromY((float) (this.panel.table.controller.bet * 5));
                break;
            }
            case 2: {
                this.panel.betManager.updateFromY((float) (this.panel.table.controller.bet * 20));
                break;
            }
            case 3: {
                this.panel.betManager.updateFromY((float) (this.panel.table.controller.bet * 50));
                break;
            }
            default: {
                break;
            }
        }
    }
}
