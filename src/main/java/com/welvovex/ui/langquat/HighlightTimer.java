package com.welvovex.ui.langquat;

import android.os.CountDownTimer;

import com.f.a.M;

final class HighlightTimer extends CountDownTimer {
    private BaseGameActivity activity;

    HighlightTimer(BaseGameActivity activity, long millisInFuture, long countDownInterval) {
        super(10000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (((int) (millisUntilFinished / 1000)) == 7) {
            this.activity.systemMsgView.setSelected(true);
        }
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
