/*
 * Closes the dialog by cancelling it rather than dismissing it, so any cancel listener set on the
 * dialog also runs.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class CancelClickListener extends DialogClickListener {

    CancelClickListener(PlayingTableBacay table, Dialog dialog) {
        super(dialog);
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
