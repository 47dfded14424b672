/*
 * Second serial-field watcher that behaves like CardSerialWatcher, writing the field's full text
 * into serialNumber on every change and ignoring the before and after callbacks.
 */
package com.brilalia.facts.topup;

import android.text.Editable;
import android.text.TextWatcher;

final class CardSerialWatcherAlt implements TextWatcher {
    private CardChargeFragment fragment;

    CardSerialWatcherAlt(CardChargeFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.serialNumber = s.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
