/*
 * Dismisses the dialog BetClickListener shows when a type 35 amount is above its cap, once OK is
 * clicked.
 */
package com.brilalia.facts.xoso;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class TooHighType35DialogListener
        extends DialogClickListener
{
    TooHighType35DialogListener(BetClickListener listener, Dialog dialog)
    {
        super(dialog);
    }

    public final void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
