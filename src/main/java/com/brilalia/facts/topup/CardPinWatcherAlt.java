/*
 * Same role as CardPinWatcher for a second PIN field: each change stores the field's whole text in
 * pinCode, and the other two callbacks are empty.
 */
package com.brilalia.facts.topup;

import android.text.Editable;
import android.text.TextWatcher;

final class CardPinWatcherAlt implements TextWatcher {
    private CardChargeFragment fragment;

    CardPinWatcherAlt(CardChargeFragment cardFragment) {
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
