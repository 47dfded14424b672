/*
 * Dismisses the system message on click. It stops any running message timer, then animates
 * messageTopMargin to 0 over 800 ms.
 */
package com.welvovex.ui.langquat;

import android.animation.ValueAnimator;
import android.view.View;

final class ShakeClickListener implements View.OnClickListener {
    private BaseGameActivity activity;

    ShakeClickListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The timer may not exist yet; cancelling it stops further opacity changes while the view
        // collapses.
        if (this.activity.messageTimer != null) {
            this.activity.messageTimer.cancel();
        }
        ValueAnimator anim = ValueAnimator.ofInt(new int[]{this.activity.messageTopMargin, 0});
        anim.addUpdateListener(this.activity.messageAnimListener);
        anim.setDuration(800);
        anim.start();
    }
}
