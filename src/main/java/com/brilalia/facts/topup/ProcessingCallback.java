package com.brilalia.facts.topup;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.net.http.client.ResponseCallback;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Callbacks that tie the fragment to its waiting dialog and to its result handling.
 */
final class ProcessingCallback extends ResponseCallback {
    private CardChargeFragment fragment;

    ProcessingCallback(CardChargeFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(byte[] message) {
        // Decodes the reply with the platform default charset before handleResult.
        this.fragment.handleResult(new String(message));
    }

    /**
     * Requires the host activity to be a BaseGameActivity, or the cast throws; the same holds in
     * onStart().
     */
    @Override
    public final void onFinish() {
        ((BaseGameActivity) this.fragment.getActivity()).dismissWaitingDialog();
        super.onFinish();
    }

    @Override
    public final void onStart() {
        ((BaseGameActivity) this.fragment.getActivity()).showWaitingDialog(this.fragment.getString(R.string.processing));
        super.onStart();
    }
}
