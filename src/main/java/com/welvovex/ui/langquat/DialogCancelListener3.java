/*
 * Cancels its dialog when clicked; the activity argument is not kept.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class DialogCancelListener3 extends DialogClickListener {
    DialogCancelListener3(BaseGameActivity activity, Dialog dialog) {
        super(dialog);
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
