package com.brilalia.facts.topup;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.e.a.a.g;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Overrides of g that tie the fragment to its waiting dialog and to its result handling.
 */
final class ProcessingCallback extends g {
    private CardChargeFragment fragment;

    ProcessingCallback(CardChargeFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(byte[] message) {
        // Decodes the reply with the platform default charset before handleResult.
        this.fragment.handleResult(new String(message));
    }

    /**
     * Requires the host activity to be a BaseGameActivity, or the cast throws; the same holds in
     * c().
     */
    @Override
    public final void b() {
        ((BaseGameActivity) this.fragment.getActivity()).dismissWaitingDialog();
        super.b();
    }

    @Override
    public final void c() {
        ((BaseGameActivity) this.fragment.getActivity()).showWaitingDialog(this.fragment.getString(R.string.processing));
        super.c();
    }
}
