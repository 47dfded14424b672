/*
 * Key listener on a card dialog's PIN field that submits with the card value it was built with,
 * hides the keyboard and closes the dialog.
 */
package com.brilalia.facts.topup;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class EnterKeyListener implements View.OnKeyListener {
    private CardChargeFragment fragment;
    private final String cardValue;
    private final Dialog dialog;

    EnterKeyListener(CardChargeFragment cardFragment, String cardValue, Dialog dialog) {
        this.fragment = cardFragment;
        this.cardValue = cardValue;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // search or enter key released with a non-empty pin
        if (event != null && event.getAction() == 1 && ((keyCode == 84 || keyCode == 66) && !this.fragment.pinInput.getText().toString().equals(""))) {
            // Only a non-empty PIN is checked here, not the five-character rule that
            // SubmitClickListener applies.
            CardChargeFragment.submitWithProgress(this.fragment, this.cardValue);
            ((InputMethodManager) this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.pinInput.getWindowToken(), 2);
            this.dialog.dismiss();
        }
        // Returning false leaves the key event to the field's normal handling.
        return false;
    }
}
