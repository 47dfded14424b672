/*
 * Waits 45 seconds, then acts on BaseGameActivity.systemMessage. If a message exists, it shows it
 * in the message view and starts a BlinkTimer stored in activity.messageTimer. If there is none,
 * it fades the view out.
 */
package com.welvovex.ui.langquat;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.text.Html;

final class IdleBlinkTimer extends CountDownTimer {
    final BaseGameActivity activity;

    IdleBlinkTimer(BaseGameActivity activity, long millisInFuture, long countDownInterval) {
        // The interval equals the duration, so onTick has nothing to do.
        super(45000, 45000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        if (BaseGameActivity.systemMessage.length() <= 0) {
            ObjectAnimator.ofFloat(this.activity.systemMsgView, "alpha", new float[]{1.0f, 0.0f}).setDuration(1000).start();
            return;
        }
        ObjectAnimator.ofFloat(this.activity.systemMsgView, "alpha", new float[]{0.0f, 1.0f}).setDuration(1000).start();
        this.activity.systemMsgView.setText(Html.fromHtml("           " + BaseGameActivity.systemMessage));
        // Stored on the activity so that ShakeClickListener can cancel it. This timer is passed as
        // parent because BlinkTimer reaches the view through its activity field.
        this.activity.messageTimer = new BlinkTimer(this, 300000, 20000);
        this.activity.messageTimer.start();
    }
}
