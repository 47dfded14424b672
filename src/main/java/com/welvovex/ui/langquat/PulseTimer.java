/*
 * Toggles the system message view's opacity once a minute for five minutes, with the phase
 * opposite to BlinkTimer, and ends faded out.
 */
package com.welvovex.ui.langquat;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;

final class PulseTimer extends CountDownTimer {
    private BaseGameActivity activity;

    PulseTimer(BaseGameActivity activity, long millisInFuture, long countDownInterval) {
        // Arguments are ignored: it always runs 300000 ms with 60000 ms ticks.
        super(300000, 60000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long total_remaining_ms) {
        // Exactly 180000 ms gives 180 s, then 9, which is odd, so it fades out; 240000 ms gives
        // 12, even, so it fades in.
        if (((int) (total_remaining_ms / 1000)) / 20 % 2 == 1) {
            ObjectAnimator.ofFloat(this.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f}).setDuration(1000).start();
        } else {
            ObjectAnimator.ofFloat(this.activity.systemMsgView, "alpha", new float[]{0.0f, 1.0f}).setDuration(1000).start();
        }
    }

    @Override
    public final void onFinish() {
        ObjectAnimator.ofFloat(this.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f}).setDuration(1000).start();
    }
}
