/*
 * Closes a retry dialog and switches GameManager's connection mode to the slot the listener was
 * built with; the activity argument is not kept.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogClickListener;

final class RetryDialogClickListener extends DialogClickListener {
    private final int slot;

    RetryDialogClickListener(BaseGameActivity activity, Dialog dialog, int index) {
        super(dialog);
        this.slot = index;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.dialog.dismiss();
            // Once the field is null, a repeat click throws at dismiss and the empty catch
            // swallows it, so the mode is set at most once per listener.
            this.dialog = null;
            GameManager.getInstance().setConnectionMode(this.slot);
        } catch (Exception e) {
        }
    }
}
