/*
 * Works like FlashTimer but runs for ten seconds. It marks the system message view selected
 * partway through, then collapses the margin to 0 over 600 ms.
 */
package com.welvovex.ui.langquat;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;

final class HighlightTimer extends CountDownTimer {
    private BaseGameActivity activity;

    HighlightTimer(BaseGameActivity activity, long millisInFuture, long countDownInterval) {
        // Arguments are ignored: it always runs 10000 ms with 1000 ms ticks.
        super(10000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so this matches any remaining time from 7000 to 7999 ms.
        if (((int) (millisUntilFinished / 1000)) == 7) {
            this.activity.systemMsgView.setSelected(true);
        }
        this.activity.systemMsgView.bringToFront();
    }

    @Override
    public final void onFinish() {
        ValueAnimator anim = ValueAnimator.ofInt(new int[]{this.activity.messageTopMargin, 0});
        anim.addUpdateListener(this.activity.messageAnimListener);
        anim.setDuration(600);
        anim.start();
    }
}
