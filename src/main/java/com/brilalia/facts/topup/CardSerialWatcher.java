/*
 * Stores the serial field's whole text in the fragment's serialNumber on each change, where
 * SubmitClickListener and TopUpSubmitListener check its length; the other callbacks do nothing.
 */
package com.brilalia.facts.topup;

import android.text.Editable;
import android.text.TextWatcher;

final class CardSerialWatcher implements TextWatcher {
    private CardChargeFragment fragment;

    CardSerialWatcher(CardChargeFragment cardFragment) {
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
