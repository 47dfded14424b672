/*
 * Closes the dialog it was built with on any click; the fragment argument is not kept.
 */
package com.brilalia.facts.topup;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    DialogCancelListener(CardChargeFragment cardFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
