/*
 * Closes the dialog passed to the constructor when clicked. MessageHandler2 uses it as the
 * positive button of the dialog it builds for code 202.
 */
package com.welvovex.ui.dautruong;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DismissMessageDialogListener extends DialogClickListener
{
    DismissMessageDialogListener(MessageHandler2 owner, Dialog dialog) {
        super(dialog);
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
