/*
 * Negative-button handler of the kick dialog: it cancels the dialog given to the superclass and
 * sends nothing to the server.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class KickCancelClick extends DialogClickListener {
    KickCancelClick(KickPlayerListener kickPlayerListener, Dialog kickDialog) {
	super(kickDialog);
    }

    @Override
    public final void onClick(View noView) {
	this.dialog.cancel();
    }
}
