/*
 * Makes three radio groups act as one choice: checking a button here clears groupTwo and
 * groupThree. The count spinner's state is then refreshed.
 */
package com.welvovex.ui.dautruong;

import android.widget.RadioGroup;

final class TableModeRadioListener implements RadioGroup.OnCheckedChangeListener
{
    private TableCreateNew tcn;

    TableModeRadioListener(TableCreateNew tcn) {
        this.tcn = tcn;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId != -1)
        {
            // clearCheck reports -1 to a group's listener, so each listener is removed for the
            // clear and then put back. The -1 guard above skips the clearing when this group
            // itself is cleared that way.
            this.tcn.groupTwo.setOnCheckedChangeListener(null);
            this.tcn.groupTwo.clearCheck();
            this.tcn.groupTwo.setOnCheckedChangeListener(this.tcn.groupTwoListener);
            this.tcn.groupThree.setOnCheckedChangeListener(null);
            this.tcn.groupThree.clearCheck();
            this.tcn.groupThree.setOnCheckedChangeListener(this.tcn.groupThreeListener);
        }
        this.tcn.enableCountSpinner();
    }
}
