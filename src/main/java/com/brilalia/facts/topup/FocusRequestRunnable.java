/*
 * When run, asks for input focus on the fragment's serial field; the caller chooses when that
 * happens.
 */
package com.brilalia.facts.topup;

final class FocusRequestRunnable implements Runnable {
    private CardChargeFragment fragment;

    FocusRequestRunnable(CardChargeFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final void run() {
        this.fragment.serialInput.requestFocus();
    }
}
