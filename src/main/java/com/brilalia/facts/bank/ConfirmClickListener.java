/*
 * Dialog button listener that calls deleteSelectedMails on the owner of the
 * DeleteMailClickListener it was built with.
 */
package com.brilalia.facts.bank;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private DeleteMailClickListener owner;

    ConfirmClickListener(DeleteMailClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        this.owner.owner.deleteSelectedMails();
    }
}
