/*
 * Sends changed table settings when OK is pressed in the dialog's default setup, then closes the
 * dialog whether or not anything was sent.
 */
package com.welvovex.game;

import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

final class CreateTableClickListener
extends BaseClickListener {
    private final int initialBet;
    private final int initialMultiplier;
    private final int initialScore;
    private CreateTableDialog dialog;

    /**
     * The score argument is stored as initialMultiplier and minVip as initialScore; the dialog
     * passes its current bet, score and minimum VIP.
     */
    CreateTableClickListener(CreateTableDialog dialog, int bet, int score, int minVip) {
        this.dialog = dialog;
        this.initialBet = bet;
        this.initialMultiplier = score;
        this.initialScore = minVip;
    }

    @Override
    public final void handleClick(View view) {
        int selectedBet = this.dialog.selectedBet;
        int multipliedBet = CreateTableDialog.toMultipliedBet(this.dialog, selectedBet);
        int minVip = CreateTableDialog.toBetValue(this.dialog.scoreSpinner.getSelectedItemPosition());
        // Settings are sent only if one value changed. With a bet of 1000 and x10 checked, the
        // multiplied bet is 10000; if the score was 10000, nothing is sent unless the bet or VIP
        // also changed.
        if (selectedBet != this.initialBet || multipliedBet != this.initialMultiplier || minVip != this.initialScore) {
            GameManager.getInstance();
            GameManager.sendSettings(selectedBet, multipliedBet, minVip);
        }
        this.dialog.dismiss();
    }
}
