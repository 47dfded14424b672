/*
 * Dismisses the dialog held by DialogClickListener when clicked; the HomeOption52Fun argument is
 * accepted but never stored.
 */
package com.welvovex.ui.fun52;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DismissClickListener
extends DialogClickListener {
    DismissClickListener(HomeOption52Fun homeOption52Fun, Dialog dialog) {
        super(dialog);
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
