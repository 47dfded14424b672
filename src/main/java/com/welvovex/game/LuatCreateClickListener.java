/*
 * Sends table settings with a player count when OK is pressed after setupRuleSpinner has installed
 * this listener, then closes the dialog.
 */
package com.welvovex.game;

import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

final class LuatCreateClickListener
extends BaseClickListener {
    private CreateTableDialog dialog;

    LuatCreateClickListener(CreateTableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleClick(View view) {
        int selectedBet = this.dialog.selectedBet;
        int multipliedBet = CreateTableDialog.toMultipliedBet(this.dialog, selectedBet);
        // The player count comes from the ruleSpinner position: 0 gives 2, 1 gives 3, and any
        // other gives 10. The settings are sent even if nothing changed.
        int playerCount = CreateTableDialog.toPlayerCount(this.dialog.ruleSpinner.getSelectedItemPosition());
        int minVip = CreateTableDialog.toBetValue(this.dialog.scoreSpinner.getSelectedItemPosition());
        GameManager.getInstance();
        GameManager.sendSettingsTable(selectedBet, multipliedBet, minVip, playerCount);
        this.dialog.dismiss();
    }
}
