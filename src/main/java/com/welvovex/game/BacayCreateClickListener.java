/*
 * Sends a table settings change that includes a game mode when OK is pressed after
 * CreateTableDialog.setupGameType has installed this listener, then closes the dialog.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.game.bacay.BacayTableManager;
import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

final class BacayCreateClickListener
extends BaseClickListener {
    private CreateTableDialog dialog;

    BacayCreateClickListener(CreateTableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleClick(View view) {
        int selectedBet = this.dialog.selectedBet;
        int multipliedBet = CreateTableDialog.toMultipliedBet(this.dialog, selectedBet);
        // The mode defaults to MODE_THIRD when neither game type radio is checked. Radio 1 gives
        // MODE_FIRST, and radio 2 gives MODE_THIRD with the checkbox checked or MODE_SECOND
        // without it, the reverse of the mapping in setupGameType.
        int gameMode = BacayTableManager.MODE_THIRD;
        if (this.dialog.gameTypeRadio1.isChecked()) {
            gameMode = BacayTableManager.MODE_FIRST;
        } else if (this.dialog.gameTypeRadio2.isChecked()) {
            gameMode = this.dialog.danhNuocCheckBox.isChecked() ? BacayTableManager.MODE_THIRD : BacayTableManager.MODE_SECOND;
        }
        int minVip = CreateTableDialog.toBetValue(this.dialog.scoreSpinner.getSelectedItemPosition());
        GameManager.getInstance();
        GameManager.sendSettingsWithType(selectedBet, multipliedBet, minVip, gameMode);
        this.dialog.dismiss();
    }
}
