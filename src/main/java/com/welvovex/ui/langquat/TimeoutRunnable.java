/*
 * Closes the shared waiting dialog and shows a timeout toast if that dialog is still showing when
 * this runs. Otherwise it does nothing, so a late run after the request finished has no effect.
 */
package com.welvovex.ui.langquat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class TimeoutRunnable implements Runnable {
    private BaseGameActivity activity;

    TimeoutRunnable(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (BaseGameActivity.waitingDialog != null && BaseGameActivity.waitingDialog.isShowing()) {
            BaseGameActivity.waitingDialog.dismiss();
            this.activity.showToast(this.activity.getString(R.string.timeout));
        }
    }
}
