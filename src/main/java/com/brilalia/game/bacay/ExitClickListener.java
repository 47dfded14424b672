/*
 * Leaves the table once confirmed: it clears the stored display name to an empty string, dismisses
 * the dialog and then finishes the table activity.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogClickListener;

final class ExitClickListener extends DialogClickListener {

    private PlayingTableBacay table;

    /**
     * @param aTable   (@link PlayingTableBacay)
     * @param s (@link Dialog)
     */
    ExitClickListener(PlayingTableBacay aTable, Dialog s) {
        super(s);
        this.table = aTable;
    }

    @Override
    public final void onClick(View view) {
        GameManager.getInstance().setDisplayName("");
        dialog.dismiss();
        table.finish();
    }
}
