package com.brilalia.game.bacay;

import android.app.Dialog;
import android.view.View;

/**
 * Bet button with a fixed amount. It sends the amount and then closes the dialog.
 */
final class BetClickListener2 extends TableDialogClickListener {

    private final int amount;


    /**
     * @param dialog     the dialog to close
     * @param aBetTarget the amount to bet
     */
    BetClickListener2(PlayingTableBacay table, PlayingTableBacay pk, Dialog dialog, int aBetTarget) {
        super(table, dialog);
        this.amount = aBetTarget;
    }

    @Override
    public final void handleClick(View view) {
        BacayTableManager.getInstance().getCurrentPlayer().sendBetValue(amount);
        dialog.dismiss();
    }
}
