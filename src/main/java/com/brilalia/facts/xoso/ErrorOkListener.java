/*
 * Dismisses the error dialog that ResultMessageHandler shows for reply code 202 when its OK button
 * is clicked.
 */
package com.brilalia.facts.xoso;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class ErrorOkListener
        extends DialogClickListener
{
    ErrorOkListener(ResultMessageHandler handler, Dialog dialog)
    {
        super(dialog);
    }

    public final void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
