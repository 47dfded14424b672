/*
 * Declines the optional update prompt and resumes startup with fetchSettings, the same step taken
 * when updatemode is 0.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class UpdateLaterClickListener extends DialogClickListener {
    private ConfigCallback parent;

    UpdateLaterClickListener(ConfigCallback parent, Dialog dialog) {
        super(dialog);
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.parent.login.fetchSettings();
    }
}
