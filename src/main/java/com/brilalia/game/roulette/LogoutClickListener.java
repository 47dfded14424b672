/*
 * Logout button handler for the password dialog; calls logout on the dialog's roulette activity.
 */
package com.brilalia.game.roulette;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class LogoutClickListener extends BaseClickListener {
    private PasswordDialog dialog;

    LogoutClickListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleClick(View v) {
        dialog.roulette.logout();
    }
}
