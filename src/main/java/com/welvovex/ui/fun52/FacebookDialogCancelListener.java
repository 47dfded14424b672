/*
 * Dismisses the dialog given to its constructor when the view it listens to is clicked, and
 * changes nothing else.
 */
package com.welvovex.ui.fun52;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class FacebookDialogCancelListener extends DialogClickListener {
    FacebookDialogCancelListener(HomeInviteFacebookListener activity, Dialog d) {
        super(d);
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
