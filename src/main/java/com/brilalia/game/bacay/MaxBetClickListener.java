/*
 * Places the largest quick bet for the current tab, matching the label shown on quickButton4.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class MaxBetClickListener extends BaseClickListener {
    private OptionMenuDialog panel;

    MaxBetClickListener(OptionMenuDialog d) {
        panel = d;
    }

    @Override
    public final void handleClick(View view) {
        // With stake 100, bienGioi bets 1000 and otherwise 100 << 2 = 400, the upper bound that
        // confirmBet accepts in keCua mode.
        if (panel.bienGioiMode) {
            panel.placeBet(panel.table.stake * 10);
        } else
            panel.placeBet(panel.table.stake << 2);
    }
}
