/*
 * Records a stake amount as the dialog's selected bet when its bet button becomes checked;
 * rebuildBetButtons attaches one of these to each button it builds.
 */
package com.welvovex.game;

import android.widget.CompoundButton;

final class ButtonBetListener
implements CompoundButton.OnCheckedChangeListener {
    private CreateTableDialog dialog;
    private final int betLevel;

    ButtonBetListener(CreateTableDialog dialog, int betLevel) {
        this.dialog = dialog;
        this.betLevel = betLevel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecks are ignored, so selectedBet keeps the amount of the button checked last.
        if (!isChecked) {
            return;
        }
        this.dialog.selectedBet = this.betLevel;
    }
}
