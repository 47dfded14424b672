/*
 * Dialog button listener that cancels the dialog it is pressed in; the DeleteMailClickListener
 * passed in is ignored.
 */
package com.brilalia.facts.bank;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener(DeleteMailClickListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
