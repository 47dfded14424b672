/*
 * Validates the fragment's operator, serial and PIN, then calls submitCard with PIN, serial and
 * operator, in that order.
 */
package com.brilalia.facts.topup;

import android.view.View;

import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class TopUpSubmitListener implements View.OnClickListener {
    private CardChargeFragment fragment;

    TopUpSubmitListener(CardChargeFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final void onClick(View v) {
        // Every server but c3lao needs an operator chosen first, or c3_napthe_error1 is shown.
        if ((this.fragment.cardDenomination == null || this.fragment.cardDenomination.equalsIgnoreCase("")) && LQ.serverType != GameType.c3lao) {
            CardChargeFragment cardChargeFragment = this.fragment;
            CardChargeFragment.showMessage(this.fragment.getString(R.string.c3_napthe_error1));
        } else {
            // c3lao falls back to UNI when nothing was chosen.
            if (LQ.serverType == GameType.c3lao && (this.fragment.cardDenomination == null || this.fragment.cardDenomination.equalsIgnoreCase(""))) {
                this.fragment.cardDenomination = "UNI";
            }
            // Same five-character minimum as SubmitClickListener; for example, serial 12345 with
            // PIN 1234 is rejected with c3_napthe_error2.
            if (this.fragment.serialNumber == null || this.fragment.pinCode == null || this.fragment.serialNumber.length() < 5 || this.fragment.pinCode.length() < 5) {
                CardChargeFragment cardChargeFragment2 = this.fragment;
                CardChargeFragment.showMessage(this.fragment.getString(R.string.c3_napthe_error2));
                return;
            }
            this.fragment.submitCard(this.fragment.pinCode, this.fragment.serialNumber, this.fragment.cardDenomination);
        }
    }
}
