/*
 * Copies the PIN field's full text into the fragment's pinCode on every change, so the submit
 * listeners read the current value; the before and after callbacks do nothing.
 */
package com.brilalia.facts.topup;

import android.text.Editable;
import android.text.TextWatcher;

final class CardPinWatcher implements TextWatcher {
    private CardChargeFragment fragment;

    CardPinWatcher(CardChargeFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.pinCode = s.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
