/*
 * Stores this button's fixed value in the screen's selectedIndex when the button becomes checked.
 * CreateTableClickListener later reads that field as the stake.
 */
package com.welvovex.ui.dautruong;

import android.widget.CompoundButton;

final class StakeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private TableCreateNew table;
    private final int value;

    StakeCheckListener(TableCreateNew table, int value) {
        this.table = table;
        this.value = value;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking leaves the field as it is, so the last checked button wins.
        if (isChecked) {
            this.table.selectedIndex = this.value;
        }
    }
}
