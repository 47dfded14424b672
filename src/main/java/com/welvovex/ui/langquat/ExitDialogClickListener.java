/*
 * Closes its dialog and sends the user back to the login screen through restartToLoginScreen.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class ExitDialogClickListener extends DialogClickListener {
    private BaseGameActivity activity;

    ExitDialogClickListener(BaseGameActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.restartToLoginScreen();
    }
}
