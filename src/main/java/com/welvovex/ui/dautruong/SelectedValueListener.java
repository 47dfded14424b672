/*
 * Each stake button carries its own value and, when checked, writes it to the dialog's
 * selectedStake for BetConfirmListener to read. Unchecking leaves the value unchanged.
 */
package com.welvovex.ui.dautruong;

import android.widget.CompoundButton;

final class SelectedValueListener implements CompoundButton.OnCheckedChangeListener
{
    private final int value;
    private CreateTableDialog owner;

    SelectedValueListener(CreateTableDialog owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.owner.selectedStake = this.value;
        }
    }
}
