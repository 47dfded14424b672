/*
 * Turns off invite acceptance: it cancels the dialog, saves nhanloimoi as false in default
 * preferences, clears the static acceptInvites flag and dismisses every pending invite dialog.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;

import com.brilalia.listener.Dismissible;
import com.brilalia.ui.dialogs.DialogClickListener;

import java.util.ArrayList;

final class ClearSessionClickListener extends DialogClickListener {
    private BaseGameActivity activity;

    ClearSessionClickListener(BaseGameActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
        // commit writes synchronously, so the setting is stored before the open invite dialogs are
        // closed.
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("nhanloimoi", false).commit();
        BaseGameActivity.acceptInvites = false;
        for (Dismissible d : (ArrayList<Dismissible>) BaseGameActivity.pendingInviteDialogs) {
            d.dismiss();
        }
    }
}
