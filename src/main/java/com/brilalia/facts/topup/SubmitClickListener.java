/*
 * Card dialog submit button: sends the card through submitWithProgress only when the serial and
 * PIN pass the length check.
 */
package com.brilalia.facts.topup;

import android.app.Dialog;
import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class SubmitClickListener implements View.OnClickListener {
    private CardChargeFragment fragment;
    private final String cardValue;
    private final Dialog dialog;

    SubmitClickListener(CardChargeFragment cardFragment, String cardValue, Dialog dialog) {
        this.fragment = cardFragment;
        this.cardValue = cardValue;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Both values need at least five characters and fail while still null; a four-character
        // PIN shows c3_napthe_error2 and leaves the dialog open.
        if (this.fragment.serialNumber == null || this.fragment.pinCode == null || this.fragment.serialNumber.length() < 5 || this.fragment.pinCode.length() < 5) {
            CardChargeFragment cardChargeFragment = this.fragment;
            CardChargeFragment.showMessage(this.fragment.getString(R.string.c3_napthe_error2));
            return;
        }
        // The dialog closes only after the submit call, never on the error path.
        CardChargeFragment.submitWithProgress(this.fragment, this.cardValue);
        this.dialog.dismiss();
    }
}
