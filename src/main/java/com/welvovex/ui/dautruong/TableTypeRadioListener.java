/*
 * When a radio in this group becomes checked, clears the selections of groupOne and groupTwo, then
 * lets the screen refresh its player-count spinner.
 */
package com.welvovex.ui.dautruong;

import android.widget.RadioGroup;

final class TableTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
    private TableCreateNew table;

    TableTypeRadioListener(TableCreateNew table) {
        this.table = table;
    }

    public final void onCheckedChanged(RadioGroup group, int checkId) {
        // A checkId of -1 means this group itself was cleared, and then the other groups are left
        // alone.
        if (checkId != -1) {
            // The listener is detached while clearing, so clearCheck does not fire
            // groupOneListener. It is then restored, and groupTwo gets the same treatment.
            this.table.groupOne.setOnCheckedChangeListener(null);
            this.table.groupOne.clearCheck();
            this.table.groupOne.setOnCheckedChangeListener(this.table.groupOneListener);
            this.table.groupTwo.setOnCheckedChangeListener(null);
            this.table.groupTwo.clearCheck();
            this.table.groupTwo.setOnCheckedChangeListener(this.table.groupTwoListener);
        }
        // This runs on every change, including a cleared group.
        this.table.enableCountSpinner();
    }
}
