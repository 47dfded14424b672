/*
 * On click, makes the fragment's PIN field focusable by key and by touch; it does not move focus
 * itself.
 */
package com.brilalia.facts.topup;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class FocusEnableListener extends BaseClickListener {
    private CardChargeFragment fragment;

    FocusEnableListener(CardChargeFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final void handleClick(View v) {
        this.fragment.pinInput.setFocusable(true);
        this.fragment.pinInput.setFocusableInTouchMode(true);
    }
}
