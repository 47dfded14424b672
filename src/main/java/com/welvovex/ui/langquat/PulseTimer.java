package com.welvovex.ui.langquat;

import android.os.CountDownTimer;

import com.f.a.s;

final class PulseTimer extends CountDownTimer {
    private BaseGameActivity activity;

    PulseTimer(BaseGameActivity activity, long millisInFuture, long countDownInterval) {
        super(300000, 60000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long total_remaining_ms) {
        if (((int) (total_remaining_ms / 1000)) / 20 % 2 == 1) {
            s.a(this.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f}).c(1000).a();
        } else {
            s.a(this.activity.systemMsgView, "alpha", new float[]{0.0f, 1.0f}).c(1000).a();
        }
    }

    @Override
    public final void onFinish() {
        s.a(this.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f}).c(1000).a();
    }
}
