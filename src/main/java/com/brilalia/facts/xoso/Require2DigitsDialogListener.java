/*
 * Dismisses the dialog BetClickListener shows when the chosen number has fewer than two
 * characters, once OK is clicked.
 */
package com.brilalia.facts.xoso;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class Require2DigitsDialogListener
        extends DialogClickListener
{
    Require2DigitsDialogListener(BetClickListener listener, Dialog dialog)
    {
        super(dialog);
    }

    public final void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
