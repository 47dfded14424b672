/*
 * Keeps the system message view on top for six seconds. It then animates the activity's
 * messageTopMargin down to 0 over 600 ms through the shared messageAnimListener.
 */
package com.welvovex.ui.langquat;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;

final class FlashTimer extends CountDownTimer {
    private BaseGameActivity activity;

    FlashTimer(BaseGameActivity activity, long millisInFuture, long countDownInterval) {
        // Arguments are ignored: it always runs 6000 ms with one-second ticks.
        super(6000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Repeated every tick so that views raised in the meantime do not cover the message.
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
