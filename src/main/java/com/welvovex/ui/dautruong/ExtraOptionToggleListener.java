/*
 * Disables the discard check box while the first game-type radio is the checked one, and enables
 * it in every other case.
 */
package com.welvovex.ui.dautruong;

import android.widget.RadioGroup;

final class ExtraOptionToggleListener implements RadioGroup.OnCheckedChangeListener {
    private TableCreateNew table;

    ExtraOptionToggleListener(TableCreateNew table) {
        this.table = table;
    }

    public final void onCheckedChanged(RadioGroup group, int checkId) {
        // The check reads the group's current state, not checkId, so a cleared group also enables
        // the box.
        if (this.table.bacayOptionGroup.getCheckedRadioButtonId() == this.table.gameTypeOne.getId()) {
            this.table.discardCheckBox.setEnabled(false);
        } else {
            this.table.discardCheckBox.setEnabled(true);
        }
    }
}
