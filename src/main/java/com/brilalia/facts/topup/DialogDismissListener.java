/*
 * Dismisses the dialog given at construction when clicked; the CardChargeFragment argument is
 * unused.
 */
package com.brilalia.facts.topup;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    DialogDismissListener(CardChargeFragment cardFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
