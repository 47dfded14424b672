/*
 * Dismisses the dialog BetClickListener shows when the amount, the number or the bet type is
 * missing, on OK.
 */
package com.brilalia.facts.xoso;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class RegErrorDialogListener
        extends DialogClickListener
{
    RegErrorDialogListener(BetClickListener listener, Dialog dialog)
    {
        super(dialog);
    }

    public final void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
