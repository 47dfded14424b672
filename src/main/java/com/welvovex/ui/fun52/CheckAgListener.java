/*
 * Dismisses the MessageDialog handed to DialogClickListener and does nothing more, unlike the
 * deposit choice, which also opens a screen.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;
import com.brilalia.ui.dialogs.MessageDialog;

/**
 * "OK" of the low-balance prompt: only closes it.
 */
final class CheckAgListener extends DialogClickListener {

    CheckAgListener(Lobby52Fun fun, MessageDialog dialog) {
        super(dialog);
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
