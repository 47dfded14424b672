/*
 * Click handler for the password field that makes the clicked view focusable, including in touch
 * mode; the dialog argument is not kept.
 */
package com.brilalia.game.roulette;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class FocusOnClickListener extends BaseClickListener {

    FocusOnClickListener(PasswordDialog dialog) {

    }

    @Override
    public final void handleClick(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
    }
}
