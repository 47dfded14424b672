/*
 * Click handler that dismisses the InviteDialog it was built with; InviteDialog attaches it to the
 * close button of its 3c layout.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class DismissClickListener extends BaseClickListener {
    private InviteDialog dialog;

    DismissClickListener(InviteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleClick(View v) {
        dialog.dismiss();
    }
}
