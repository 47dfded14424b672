/*
 * Dismisses the bet confirmation dialog that ResultMessageHandler shows after reply code 678 when
 * OK is clicked.
 */
package com.brilalia.facts.xoso;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class ResultOkListener
        extends DialogClickListener
{
    ResultOkListener(ResultMessageHandler handler, Dialog dialog)
    {
        super(dialog);
    }

    public final void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
