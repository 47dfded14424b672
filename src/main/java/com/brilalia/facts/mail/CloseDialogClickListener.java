/*
 * Closes the compose-mail dialog on click: handleClick only calls finish on the DialogComposeMail
 * given to the constructor.
 */
package com.brilalia.facts.mail;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseDialogClickListener extends BaseClickListener {
    private DialogComposeMail mailDialog;

    CloseDialogClickListener(DialogComposeMail DialogComposeMail) {
        this.mailDialog = DialogComposeMail;
    }

    @Override
    public final void handleClick(View view) {
        this.mailDialog.finish();
    }
}
