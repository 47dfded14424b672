/*
 * Records a stake amount as the dialog's selected bet when its bet button becomes checked;
 * createView attaches one of these to each button it builds.
 */
package com.welvovex.game;

import android.widget.CompoundButton;

final class ButtonBetValueListener
implements CompoundButton.OnCheckedChangeListener {
    private CreateTableDialog dialog;
    private final int betLevel;

    ButtonBetValueListener(CreateTableDialog dialog, int betLevel) {
        this.dialog = dialog;
        this.betLevel = betLevel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking does nothing, so selectedBet keeps the amount of the most recently checked
        // button.
        if (!isChecked) {
            return;
        }
        this.dialog.selectedBet = this.betLevel;
    }
}
