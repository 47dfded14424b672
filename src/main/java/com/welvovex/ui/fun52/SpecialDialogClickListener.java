/*
 * Opens SpecialFragmentActivity from a home-screen dialog. Mode 1 sends appcode 22, and any other
 * mode sends 11. The activity starts for a result under HomeOption52Fun.messageId, and the dialog
 * is dismissed after the launch in both cases.
 */
package com.welvovex.ui.fun52;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.brilalia.ui.dialogs.DialogClickListener;

final class SpecialDialogClickListener
extends DialogClickListener {
    private HomeOption52Fun activity;
    private final int mode;

    SpecialDialogClickListener(HomeOption52Fun homeOption52Fun, Dialog dialog, int n) {
        super(dialog);
        this.activity = homeOption52Fun;
        this.mode = n;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 1) {
            Intent intent = new Intent((Context)this.activity, SpecialFragmentActivity.class);
            intent.putExtra("appcode", 22);
            this.activity.startActivityForResult(intent, this.activity.messageId);
        } else {
            Intent intent = new Intent((Context)this.activity, SpecialFragmentActivity.class);
            intent.putExtra("appcode", 11);
            this.activity.startActivityForResult(intent, this.activity.messageId);
        }
        this.dialog.dismiss();
    }
}
