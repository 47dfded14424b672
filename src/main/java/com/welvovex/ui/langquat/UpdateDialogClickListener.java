/*
 * Handles the positive button of the update prompt built by ConfigCallback; the stored message is
 * the updatetarget value.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class UpdateDialogClickListener extends DialogClickListener {
    private final int action;
    private final String message;
    private ConfigCallback parent;

    UpdateDialogClickListener(ConfigCallback parent, Dialog dialog, int act, String content) {
        super(dialog);
        this.parent = parent;
        this.action = act;
        this.message = content;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Modes 1 and 2 open the target and then close the login screen, and mode 4 only closes
        // it. Mode 3 and any other value only dismiss the dialog, and no further startup call
        // follows.
        switch (this.action) {
            case 1:
            case 2:
                this.parent.login.openUpdateTarget(this.message);
                this.parent.login.finish();
                return;
            case 4:
                this.parent.login.finish();
                return;
            default:
                return;
        }
    }
}
