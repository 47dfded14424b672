/*
 * Replaces the option menu with a confirmation dialog for kicking the selected player. The menu's
 * pauseDialog is dismissed first, then a MessageDialog is built and stored in the table's
 * alertDialog field. Its positive button is handled by KickPlayerClickListener and its negative
 * button by CancelDialogClickListener, and it is shown with ratio arguments 0.95 and 0.30.
 */
package com.brilalia.game.bacay;

import android.view.View;

import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.BaseClickListener;

final class KickClickListener extends BaseClickListener {
    private OptionMenuDialog panel;

    KickClickListener(OptionMenuDialog config) {
        panel = config;
    }

    @Override
    public final void handleClick(View view) {
        // The menu is closed before the prompt opens, so the two dialogs are never on screen
        // together.
        panel.table.pauseDialog.dismiss();

        // Initializing alert dialog.
        panel.table.alertDialog = new MessageDialog(panel.table);

        // Setting up alert dialog.
        panel.table.alertDialog.setMessage("Bạn có chắc chắn muốn kick " + panel.username + " ?");
        panel.table.alertDialog.setPositiveText("Kick");
        // Both listeners receive the dialog itself along with the panel.
        panel.table.alertDialog.setPositiveListener(new KickPlayerClickListener(panel, panel.table.alertDialog));
        panel.table.alertDialog.setNegativeText("Không");
        panel.table.alertDialog.setNegativeListener(new CancelDialogClickListener(panel, panel.table.alertDialog));

        panel.table.alertDialog.showWithRatio(0.95f, 0.30f);
    }
}
