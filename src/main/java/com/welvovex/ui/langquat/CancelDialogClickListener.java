/*
 * Closes its dialog, then logs the user out to the login screen through the activity's
 * logoutToLogin.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class CancelDialogClickListener extends DialogClickListener {
    private BaseGameActivity activity;

    CancelDialogClickListener(BaseGameActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.logoutToLogin();
    }
}
