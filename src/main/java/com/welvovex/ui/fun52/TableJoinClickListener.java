/*
 * Shows the lobby's dialog with the text captured at bind time. GameTableAdapter passes in the
 * table's joined item list, so tableName holds item text, not a table name.
 */
package com.welvovex.ui.fun52;

import android.view.View;

final class TableJoinClickListener
implements View.OnClickListener {
    private GameTableAdapter adapter;
    private final String tableName;

    TableJoinClickListener(GameTableAdapter gameTableAdapter, String string) {
        this.adapter = gameTableAdapter;
        this.tableName = string;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.lobby.createDialog(this.tableName);
    }
}
