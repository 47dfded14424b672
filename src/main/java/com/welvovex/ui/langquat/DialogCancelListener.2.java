package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DialogCancelListener extends DialogClickListener {
    DialogCancelListener(BaseGameActivity activity, Dialog dialog) {
        super(dialog);
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
