/*
 * Does the same job as TableModeRadioListener for another group: a new check clears groupOne and
 * groupThree, so only one of the three groups holds a selection.
 */
package com.welvovex.ui.dautruong;

import android.widget.RadioGroup;

final class TableStakeRadioListener implements RadioGroup.OnCheckedChangeListener
{
    private TableCreateNew tcn;

    TableStakeRadioListener(TableCreateNew tcn) {
        this.tcn = tcn;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId != -1)
        {
            // Listeners are removed while clearing so the -1 callback from clearCheck does not run
            // them. enableCountSpinner still runs on every change, including -1.
            this.tcn.groupOne.setOnCheckedChangeListener(null);
            this.tcn.groupOne.clearCheck();
            this.tcn.groupOne.setOnCheckedChangeListener(this.tcn.groupOneListener);
            this.tcn.groupThree.setOnCheckedChangeListener(null);
            this.tcn.groupThree.clearCheck();
            this.tcn.groupThree.setOnCheckedChangeListener(this.tcn.groupThreeListener);
        }
        this.tcn.enableCountSpinner();
    }
}
