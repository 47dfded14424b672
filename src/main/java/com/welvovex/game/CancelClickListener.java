/*
 * Cancels the create-table dialog when the cancel button is clicked, without sending any settings.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CancelClickListener
extends BaseClickListener {
    private CreateTableDialog dialog;

    CancelClickListener(CreateTableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleClick(View view) {
        this.dialog.cancel();
    }
}
