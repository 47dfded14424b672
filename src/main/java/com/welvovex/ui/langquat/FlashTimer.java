package com.welvovex.ui.langquat;

import android.os.CountDownTimer;

import com.f.a.M;

final class FlashTimer extends CountDownTimer {
    private BaseGameActivity activity;

    FlashTimer(BaseGameActivity activity, long millisInFuture, long countDownInterval) {
        super(6000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.systemMsgView.bringToFront();
    }

    @Override
    public final void onFinish() {
        M anim = M.b(new int[]{this.activity.messageTopMargin, 0});
        anim.a(this.activity.messageAnimListener);
        anim.d(600);
        anim.a();
    }
}
