/*
 * Closes the table-creation screen on click by finishing the TableCreateNew activity it was given.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private TableCreateNew table;

    CloseClickListener(TableCreateNew table) {
        this.table = table;
    }

    public final void onClick(View arg0) {
        this.table.finish();
    }
}
