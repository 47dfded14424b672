/*
 * Posts an empty message with code 406 to the game manager's shared UI handler, then dismisses the
 * dialog given to its constructor.
 */
package com.welvovex.ui.fun52;

import android.app.Dialog;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.DialogClickListener;

final class FacebookDialogSwitchAccountListener extends DialogClickListener {
    FacebookDialogSwitchAccountListener(HomeInviteFacebookListener activity, Dialog d) {
        super(d);
    }

    @Override
    public final void onClick(View v) {
        GameManager.getInstance().uiHandler.sendEmptyMessage(406);
        dialog.dismiss();
    }
}
