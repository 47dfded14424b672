package com.welvovex.ui.langquat;

import android.os.CountDownTimer;

import com.f.a.s;

final class BlinkTimer extends CountDownTimer {
    private IdleBlinkTimer parent;

    BlinkTimer(IdleBlinkTimer parent, long millisInFuture, long countDownInterval) {
        super(300000, 20000);
        this.parent = parent;
    }

    @Override
    public final void onTick(long total_remaining_ms) {
        if (((int) (total_remaining_ms / 1000)) / 20 % 2 == 1) {
            s.a(this.parent.activity.systemMsgView, "alpha", new float[]{0.0f, 1.0f}).c(1000).a();
        } else {
            s animator = s.a(this.parent.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f});
            animator.c(1000);
            animator.a();
        }
    }

    @Override
    public final void onFinish() {
        s animator = s.a(this.parent.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f});
        animator.c(1000);
        animator.a();
    }
}
