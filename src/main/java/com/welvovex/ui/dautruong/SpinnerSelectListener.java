/*
 * Warns with a toast when the stake picked in the spinner has status 0 in
 * GameManager.pendingTables. The selection itself is kept.
 */
package com.welvovex.ui.dautruong;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.GameManager;
import com.zenvevan.StakeOption;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    private TableCreateNew table;

    SpinnerSelectListener(TableCreateNew table) {
        this.table = table;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View arg1, int pos,
            long id) {
        // The spinner position indexes pendingTables directly, so the spinner's items must line up
        // with that list.
        if (((StakeOption) GameManager.pendingTables.get(pos)).status == 0) {
            this.table.showToast(this.table.getString(R.string.notEnoughtMoneyCreateTable));
        }
    }

    /**
     * Clearing the selection needs no action.
     */
    @Override
    public final void onNothingSelected(AdapterView arg0) {

    }
}
