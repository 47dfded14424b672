/*
 * Fades the system message view in and out on a 20-second cycle for five minutes, then leaves it
 * faded out. It reaches that view through the IdleBlinkTimer that creates it.
 */
package com.welvovex.ui.langquat;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;

final class BlinkTimer extends CountDownTimer {
    private IdleBlinkTimer parent;

    BlinkTimer(IdleBlinkTimer parent, long millisInFuture, long countDownInterval) {
        // The passed durations are ignored: it always runs 300000 ms with a tick every 20000 ms.
        super(300000, 20000);
        this.parent = parent;
    }

    @Override
    public final void onTick(long total_remaining_ms) {
        // Remaining seconds divided by 20 give the phase. Exactly 260000 ms is 260 s, then 13,
        // which is odd, so it fades in; 280000 ms gives 14, even, so it fades out.
        if (((int) (total_remaining_ms / 1000)) / 20 % 2 == 1) {
            ObjectAnimator.ofFloat(this.parent.activity.systemMsgView, "alpha", new float[]{0.0f, 1.0f}).setDuration(1000).start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.parent.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f});
            animator.setDuration(1000);
            animator.start();
        }
    }

    @Override
    public final void onFinish() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.parent.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f});
        animator.setDuration(1000);
        animator.start();
    }
}
