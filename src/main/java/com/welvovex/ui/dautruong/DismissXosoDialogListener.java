/*
 * Closes the dialog given at construction when clicked. MessageHandler2 uses it as the OK button
 * of the code 678 bet dialog.
 */
package com.welvovex.ui.dautruong;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DismissXosoDialogListener extends DialogClickListener
{
    DismissXosoDialogListener(MessageHandler2 owner, Dialog dialog)  {
        super(dialog);
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
